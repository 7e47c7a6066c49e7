/*
 * Shows a grid of items for the typeId and title passed in the intent extras, with a search field
 * and back button in the header. onCreate sets up a handler on the main looper and the shared
 * request queue, then starts loading through a NetCheckThread before it attaches the listeners.
 * requestPage builds a GET URL from typeId and keyword and queues an SWMapRequest, whose response
 * and error listeners are built around this page. Helper classes reach back into the
 * package-visible fields (items, adapter, idle, hasMore, pageIndex, keyword and the views) and
 * post UiTask objects through handler to change the screen.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.adapter.NewsCoverAdapter;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import com.android.volley.RequestQueue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SWMapPage extends BaseActivity {
    int typeId;
    private String title;
    private TextView titleView;
    private ImageView backButton;
    EditText searchInput;
    private Button searchButton;
    RequestQueue requestQueue;
    boolean idle = true;
    List<NewsRaiders> items;
    /**
     * The server's last "next" flag. Starts true, unlike SearchPage's, before any page has answered.
     */
    boolean hasMore = true;
    NewsCoverAdapter adapter;
    GridView gridView;
    RelativeLayout headerLayout;
    RelativeLayout gridContainer;
    View footerView;
    int pageIndex = 1;
    String keyword = "";
    /**
     * Uses form encoding, so "a b" becomes "a+b". UTF-8 support is required on every Java
     * platform, so the empty fallback only shows when encoding fails.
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

    /**
     * Each call starts a new thread, so two calls run two checks at once.
     */
    final void startLoading() {
        new NetCheckThread(this).start();

    }

    public final void requestPage() {
        // The URL is built from typeId and keyword as they stand at this call. For example, typeId
        // 5 and an empty keyword end the URL in "typeid=5&keyword=".
        String url = "http://api.example/index.php?m=Article&a=lists&pageSize=20&typeid="
                + typeId + "&keyword=" + keyword
                + "";
        SWMapRequest request = new SWMapRequest(this, url,
                new SWMapResponseListener(this), new SWMapErrorListener(this));
        // Volley caches GET replies under the URL, so a repeated URL can be answered from the
        // cache.
        request.setShouldCache(true);
        requestQueue.add(request);
    }

    /**
     * Set in onCreate, so postUpdateMessage must not be called before onCreate has run.
     */
    Handler handler;

    public final void postUpdateMessage() {
        Message msg = Message.obtain();
        // The action is carried in msg.obj, which lets a background thread hand UI work to the
        // main-looper handler.
        msg.obj = new SWMapEmptyAction(this);
        handler.sendMessage(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bbspage);
        // Bound to the main looper, so messages sent from request callbacks or NetCheckThread are
        // handled on the UI thread.
        handler = new MainHandler(Looper.getMainLooper());
        requestQueue = MainApplication.queue;
        items = new ArrayList<NewsRaiders>();

        Intent mainIntent = getIntent();
        Bundle extras = mainIntent.getExtras();
        // Without extras, typeId stays 0 and title stays null, so the request asks for type 0 and
        // the title view is left empty.
        if (extras != null) {
            typeId = extras.getInt("typeid");
            title = extras.getString("title");
        }

        gridContainer = (RelativeLayout) findViewById(R.id.gridContainer);
        gridView = (GridView) findViewById(R.id.gv);
        headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
        footerView = findViewById(R.id.footerView);

        backButton = (ImageView) findViewById(R.id.head_left_btn);
        titleView = (TextView) findViewById(R.id.text_with_back);
        titleView.setText(title);

        searchInput = (EditText) findViewById(R.id.head_search);
        searchButton = (Button) findViewById(R.id.head_right_btn);

        // Loading starts before the search, grid and scroll listeners are attached, so they must
        // not be needed by the first reply.
        startLoading();

        searchInput.setOnFocusChangeListener(new SWMapHintFocusListener(this));
        searchInput.addTextChangedListener(new SWMapSearchWatcher(this));

        searchButton.setOnClickListener(new SWMapClearClickListener(this));

        backButton.setOnClickListener(new SWMapBackClickListener(this));

        gridView.setOnItemClickListener(new NewsItemClickListener(this));
        // The scroll listener is handed this page and reads its paging fields: pageIndex, hasMore
        // and idle.
        gridView.setOnScrollListener(new MapScrollListener(this));

    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name matches the one given in onResume, so each start is paired with an end.
        com.umeng.analytics.MobclickAgent.onPageEnd("SWMapPage"); //统计页面
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("SWMapPage");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

}
