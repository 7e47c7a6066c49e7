/*
 * Search screen for one content type: the user types a keyword and results fill a ListView through
 * NewsAdapter and newsList. The intent supplies typeKey and typeId, which buildUrl uses as a query
 * parameter name and its value, together with pageIndex and keyword. requestList shows the
 * progress bar and queues a SearchPageRequest on the shared Volley queue. Error and result UI go
 * through handler on the main looper as UiTask messages. The activity is registered with
 * ActivityHelper in onCreate and unregistered in onDestroy.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.adapter.NewsAdapter;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.util.ActivityHelper;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import com.android.volley.RequestQueue;
import cn.lorvaria.islandsurvivalbox.webinterface.DataCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class SearchPage extends Activity {
    boolean firstLoad = true;
    private LayoutInflater inflater;
    Handler handler;
    boolean isLoading = false;
    NewsAdapter adapter;
    private View footerView;
    EditText searchInput;
    private Button searchButton;
    int pageIndex = 1;
    String keyword = "";
    ProgressBar progressBar;
    private int typeId;
    private String typeKey;

    /**
     * Form-encodes as UTF-8, so "a b" becomes "a+b". Every Java platform must support UTF-8, so
     * the empty result only appears when encoding fails.
     */
    static String urlEncode(String text) {
        String encoded = "";
        try {
            encoded = URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("", "");
        }
        return encoded;

    }

    ImageView clearButton;
    ListView resultList;
    View hintView;
    ImageView hintCloseButton;
    RequestQueue requestQueue;
    List<NewsRaiders> newsList = new ArrayList<NewsRaiders>();
    TextView emptyText;

    RelativeLayout resultLayout;
    private ImageView backImageView;
    private RelativeLayout relativeLayout;
    private boolean mbReady = true;
    View loadingView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchpage);
        inflater = getLayoutInflater();
        // Both views are inflated with no parent, so they stay detached until the list or layout
        // adds them.
        loadingView = inflater.inflate(R.layout.loadingview, null);
        footerView = inflater.inflate(R.layout.loadmoreview, null);

        handler = new MainHandler(Looper.getMainLooper());
        requestQueue = MainApplication.queue;
        Intent in = getIntent();
        // A missing "typeid" extra gives 0. typeKey becomes the parameter name in buildUrl, so
        // "typeid" with 7 gives "&typeid=7".
        typeId = in.getIntExtra("typeid", 0);
        typeKey = in.getStringExtra("type");
        resultLayout = (RelativeLayout) findViewById(R.id.no_result);
        resultList = (ListView) findViewById(R.id.head_searchresult);
        progressBar = (ProgressBar) findViewById(R.id.progress_big_horizontal);
        backImageView = (ImageView) findViewById(R.id.head_left_btn);
        searchInput = (EditText) findViewById(R.id.gift_search);
        searchButton = (Button) findViewById(R.id.head_right_btn);
        emptyText = (TextView) findViewById(R.id.tv_search_noitem);
        relativeLayout = (RelativeLayout) footerView.findViewById(R.id.load_more_layout);

        searchInput.setOnFocusChangeListener(new SearchFieldFocusListener(this));
        Timer timer = new Timer(); //实例化Timer类
        // java.util.Timer runs the task once, after 998 ms, on the Timer's own thread rather than
        // the UI thread.
        timer.schedule(new ShowKeyboardTask(this), 998);

        relativeLayout.setOnClickListener(new SearchRefreshClickListener(this));

        clearButton = (ImageView) findViewById(R.id.clear_search);

        // The list starts hidden and shows no fading edge until results arrive.
        resultList.setFadingEdgeLength(0);
        resultList.setVisibility(View.GONE);
        // The listener fields below are set when the object is constructed, so they are already
        // non-null here even though they are declared after this method.
        resultList.setOnScrollListener(scrollListener);
        clearButton.setOnClickListener(new SearchClearClickListener(this));
        searchInput.addTextChangedListener(new SearchClearVisibilityWatcher(this));

        searchButton.setOnClickListener(new SearchSubmitClickListener(this));

        searchInput.setOnFocusChangeListener(new SearchPageHintFocusListener(this));

        backImageView.setOnClickListener(new SearchBackClickListener(this));

        // ActivityHelper.init is called before register, and the same order is kept before
        // unregister in onDestroy.
        ActivityHelper.init();
        ActivityHelper.register(this);
    }

    /**
     * Built at construction, before onCreate, so the callback gets this page while its views are
     * still unset and must not touch them until later.
     */
    final DataCallback responseListener = new SearchWebCallback(this);

    private final AbsListView.OnScrollListener scrollListener = new SearchScrollListener(this);
    /**
     * With pageIndex 2, typeKey "typeid", typeId 7 and keyword "abc", the result ends in
     * "page=2&typeid=7&keyword=abc". keyword goes in exactly as stored.
     */
    final String buildUrl() {
        return "http://api.example/index.php?m=Article&a=lists&pageSize=20&page="
                + pageIndex + "&" + typeKey + "=" + typeId
                + "&keyword=" + keyword + "";
    }

    final DataCallback errorListener = new LoadMoreWebCallback(this);

    /**
     * Can be called from any thread, because the handler runs SearchNetErrorAction on the main
     * looper.
     */
    static void postResultTask(SearchPage page) {
        Message msg = Message.obtain();
        msg.obj = new SearchNetErrorAction(page);
        page.handler.sendMessage(msg);
    }

    /**
     * Call this on the UI thread, because it changes progressBar. The URL uses pageIndex as it stands at
     * this moment.
     */
    static void requestList(SearchPage page) {
        page.progressBar.setVisibility(View.VISIBLE);
        String url = page.buildUrl();
        // Each call queues a fresh request with new listeners. Calling again before the first
        // reply arrives sends both requests.
        page.requestQueue.add(new SearchPageRequest(page, url,
                new SearchPageResponseListener(page), new SearchPageErrorListener(page)));
    }

    // 首次使用时才创建顶部视图
    static void initTopView(SearchPage page) {
        // hintCloseButton and its click listener are set only together with hintView, so later calls reuse
        // the same views.
        if (page.hintView == null) {
            // The view is inflated with no parent, so it is not shown until some layout adds it.
            page.hintView = page.getLayoutInflater().inflate(R.layout.retry_view, null);
            page.hintCloseButton = (ImageView) page.hintView.findViewById(R.id.retry_image);
            page.hintCloseButton.setOnClickListener(new SearchRetryClickListener(page));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityHelper.init();
        ActivityHelper.unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name matches onResume, so analytics pairs each start with its end.
        com.umeng.analytics.MobclickAgent.onPageEnd("SearchGiftPage"); //统计页面
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("SearchGiftPage");
        com.umeng.analytics.MobclickAgent.onResume(this);


    }
}
