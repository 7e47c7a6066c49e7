/*
 * Activity behind a pull-down list, filled through VideoListLoadTask for the typeId and title
 * passed in the intent extras. The package-visible fields (pageIndex, keyword, newsList, adapter,
 * isRefreshing, hasMore and the views) are shared with the listener and load-task classes, which
 * are all built around this page. The static helpers give those classes a URL for the current
 * page, a way to stop further paging and a way to show the progress bar. The first load is started
 * at the end of onCreate, after every listener is attached.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.adapter.NewsRaidersAdapter;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.util.ActivityHelper;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import cn.lorvaria.islandsurvivalbox.view.DropDownListView;
import com.android.volley.RequestQueue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * List page loaded through VideoListLoadTask, with pull-down refresh and bottom loading on a
 * DropDownListView.
 */
public class VideoListPage extends Activity {

    RequestQueue requestQueue;
    Handler handler;
    DropDownListView listView;
    List<NewsRaiders> newsList;
    NewsRaidersAdapter adapter;
    int typeId;
    private String title;
    private ImageView backButton;
    private TextView titleView;
    EditText searchInput;
    private Button searchButton;
    int pageIndex = 1;
    String keyword = "";
    /**
     * Form-encodes as UTF-8, so "a b" becomes "a+b". The empty fallback appears only if encoding
     * throws.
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

    ProgressBar progressBar;
    RelativeLayout emptyLayout;
    /**
     * Starts true, the same state as the first load, which onCreate starts with true.
     */
    boolean isRefreshing = true;
    /**
     * Only markNoMore writes this field in this class, and only ever to false.
     */
    boolean hasMore = true;

    /**
     * Uses the typeId passed in, not the field. pageIndex 3, typeId 12 and an empty keyword end
     * the URL in "page=3&typeid=12&keyword=".
     */
    static String buildUrl(VideoListPage page, int typeId) {
        return "http://api.example/index.php?m=Article&a=lists&pageSize=20&page=" + page.pageIndex
                + "&typeid=" + typeId + "&keyword=" + page.keyword;
    }

    static void markNoMore(VideoListPage page) {
        page.hasMore = false;
    }

    /**
     * Changes a view, so it must run on the UI thread.
     */
    static void showLoadingFooter(VideoListPage page) {
        page.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.video_list);
        handler = new MainHandler(Looper.getMainLooper());
        requestQueue = MainApplication.queue;

        newsList = new ArrayList<NewsRaiders>();

        Intent mainIntent = getIntent();
        Bundle extras = mainIntent.getExtras();
        // getExtras is not null-checked here, so the activity must be started with extras. A
        // missing "typeid" gives 0.
        typeId = extras.getInt("typeid");
        title = extras.getString("title");

        searchInput = (EditText) findViewById(R.id.head_search);
        searchButton = (Button) findViewById(R.id.head_right_btn);
        listView = (DropDownListView) findViewById(R.id.lv);

        listView.setDropDownStyle(true);
        backButton = (ImageView) findViewById(R.id.head_left_btn);

        titleView = (TextView) findViewById(R.id.text_with_back);
        progressBar = (ProgressBar) findViewById(R.id.imag_item);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);

        titleView.setText(title);

        backButton.setOnClickListener(new VideoListBackClickListener(this));

        searchButton.setOnClickListener(new VideoListClearClickListener(this));
        searchInput.addTextChangedListener(new VideoListSearchWatcher(this));
        searchInput.setOnFocusChangeListener(new VideoListHintFocusListener(this));

        listView.setOnDropDownListener(new VideoListRefreshListener(this));
        listView.setOnScrollListener(new VideoListScrollListener(this));
        // Reaching the bottom of the list is handled by RefreshClickListener.
        listView.setOnBottomListener(new RefreshClickListener(this));

        new VideoListLoadTask(this, true).execute();
        ActivityHelper.init();
        ActivityHelper.register(this);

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
        com.umeng.analytics.MobclickAgent.onPageEnd("NewsListPage"); //统计页面
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("NewsListPage");
        com.umeng.analytics.MobclickAgent.onResume(this);


    }
}
