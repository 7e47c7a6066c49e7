/*
 * Shows one news article. onCreate reads the id, title and picture from the intent extras, wires
 * up the views, the WebView and the two vote badges, and hides the content until showNewsDetail
 * reveals it. It then queues a detail request, when there is a real id, and a vote-count request
 * on the shared Volley queue. Network replies do not touch views directly: they post UiTask
 * messages to the main-looper handler. goodCount, badCount, the badges and the handler are package
 * fields that the separate vote listeners read and change. sendGood and sendBad send single votes,
 * and their replies update the same counters.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.dao.CollectDao;
import cn.lorvaria.islandsurvivalbox.data.NewsDetailInfo;
import cn.lorvaria.islandsurvivalbox.util.ActivityHelper;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import cn.lorvaria.islandsurvivalbox.util.StringUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;
import cn.lorvaria.islandsurvivalbox.view.BadgeView;
import cn.lorvaria.islandsurvivalbox.view.SharePopup;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.RequestQueue;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailActivity extends Activity {
    /**
     * This list is static, so every instance shares it and it outlives the activity.
     * showNewsDetail replaces it only when a detail carries a non-empty list, so otherwise the
     * previous article's list stays.
     */
    public static List<String> videoList = new ArrayList();
    TextView titleView;
    TextView timeView;
    WebView webView;
    LinearLayout contentLayout;
    private ImageView backButton;
    ProgressBar progressBar;
    FrameLayout videoContainer;
    /**
     * A non-null value means a full-screen view is showing. inCustomView reads it, and the back
     * key then hides that view instead of finishing.
     */
    View customView;
    android.webkit.WebChromeClient.CustomViewCallback customViewCallback;
    private NewsDetailChromeClient chromeClient;
    Button videoButton;
    private Button actionButton;
    View overlayView;
    private ImageView goodIcon;
    private ImageView badIcon;
    BadgeView goodBadge;
    BadgeView badBadge;
    /**
     * Both counts are set from the getDing reply and then raised by one on each successful vote. A
     * value of 0 keeps its badge hidden when the page loads.
     */
    int goodCount = 0;
    int badCount = 0;
    /**
     * Holds the aid extra as text. Null or "-1" means the page was opened by its url extra, and
     * then no detail request is made.
     */
    String newsId;
    String newsTitle;
    String newsUrl;
    boolean firstLoad = true;
    String newsPicUrl;
    private boolean portrait;
    Handler handler;
    RequestQueue requestQueue;
    ImageView shareButton;
    ImageView favoriteButton;
    CollectDao favoriteDao;

    /**
     * Hands the result to the SSO handler registered for this request code, so a share login
     * started from this screen can finish. Request codes that have no handler are ignored.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.shareController.getConfig();
        UMSsoHandler ssoHandler = com.umeng.socialize.bean.SocializeConfig.getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Landscape hides the header texts, the loading view, the video button and the progress bar so
     * the page gets the whole screen. Portrait shows them again, but the progress bar stays hidden
     * in both orientations.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i("webview", "   现在是横屏1");
            findViewById(R.id.jiazai).setVisibility(View.GONE);
            videoButton.setVisibility(View.GONE);
            findViewById(R.id.par_title_txt).setVisibility(View.GONE);
            findViewById(R.id.par_class_txt).setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            portrait = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("webview", "   现在是竖屏1");
            portrait = true;
            videoButton.setVisibility(View.VISIBLE);
            findViewById(R.id.jiazai).setVisibility(View.VISIBLE);
            findViewById(R.id.par_title_txt).setVisibility(View.VISIBLE);
            findViewById(R.id.par_class_txt).setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

        }
    }

    SharePopup sharePopup;

    com.umeng.socialize.controller.UMSocialService shareController = new com.umeng.socialize.controller.UMSocialService();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // Every network callback posts a Message whose obj is a UiTask to this handler, so view
        // changes happen on the main looper.
        this.handler = new MainHandler(Looper.getMainLooper());
        this.requestQueue = MainApplication.queue;
        this.favoriteDao = CollectDao.getInstance(this);
        Bundle extras = getIntent().getExtras();
        // Senders put the id as a String or an int; a page opened by its address has none.
        this.newsId = extras.get("aid") == null ? null : String.valueOf(extras.get("aid"));
        this.newsTitle = extras.getString("title");
        this.newsPicUrl = extras.getString("litpic");
        this.backButton = ((ImageView) findViewById(R.id.backButton));
        this.shareButton = ((ImageView) findViewById(R.id.shareButton));
        this.favoriteButton = ((ImageView) findViewById(R.id.favoriteButton));
        this.titleView = ((TextView) findViewById(R.id.par_title_txt));
        this.timeView = ((TextView) findViewById(R.id.par_class_txt));
        this.webView = ((WebView) findViewById(R.id.webview));

        this.progressBar = ((ProgressBar) findViewById(R.id.progressBar));
        this.videoButton = ((Button) findViewById(R.id.videoButton));
        this.contentLayout = ((LinearLayout) findViewById(R.id.contentLayout));
        this.overlayView = findViewById(R.id.overlayView);
        this.overlayView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                overlayView.setVisibility(View.GONE);
            }
        });
        this.videoContainer = ((FrameLayout) findViewById(R.id.videoContainer));
        // Kept hidden until showNewsDetail sets it visible. Only the detail data reveals the
        // article area.
        this.contentLayout.setVisibility(View.GONE);

        this.actionButton = ((Button) findViewById(R.id.actionButton));
        this.goodIcon = ((ImageView) findViewById(R.id.goodButton));
        this.badIcon = ((ImageView) findViewById(R.id.badButton));
        this.goodBadge = new BadgeView(this, goodIcon);
        this.goodBadge.setBadgePosition(BadgeView.POSITION_BOTTOM_RIGHT);
        this.goodBadge.setBadgeBackgroundColor(0xFFFF8400);
        this.goodBadge.setTextSize(12f);
        this.badBadge = new BadgeView(this, badIcon);
        this.badBadge.setBadgePosition(BadgeView.POSITION_BOTTOM_RIGHT);
        this.badBadge.setBadgeBackgroundColor(0xFFFF8400);
        this.badBadge.setTextSize(12f);


        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The page's script cannot read local files, even though JavaScript and pop-up windows are
        // enabled above.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        // A fixed mobile user agent, so the server sees the same browser identity on every device
        // and Android version.
        webView.getSettings().setUserAgentString("portal/1.0 (Linux; Android 4.2.1; en-us; Nexus 4 Build/JOP40D) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19");

        this.chromeClient = new NewsDetailChromeClient(this);
        // Only systems above API 13 get NewsDetailChromeClient, and older ones get the plain
        // client. chromeClient is still built on every version because hideCustomView calls it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
            webView.setWebChromeClient(this.chromeClient);
        } else {
            webView.setWebChromeClient(new WebChromeClient());
        }

        this.webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // The on-screen back button walks back through the WebView's history before leaving. The
        // hardware back key in onKeyDown finishes at once instead.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    NewsDetailActivity.this.finish();
                }

            }
        });
        // Shows the saved state when the favourites DAO finds a row for this id. newsId must parse
        // as an int here, because Integer.valueOf throws on any other text.
        if ((this.newsId != null) && CollectDao.queryById(Integer.valueOf(this.newsId).intValue()).size() != 0) {
            favoriteButton.setBackgroundResource(R.drawable.favoritedbtn);
        } else {
            favoriteButton.setBackgroundResource(R.drawable.favoritebtn);
        }

        this.favoriteButton.setOnClickListener(new FavoriteClickListener(this));

        this.videoButton.setOnClickListener(new VideoButtonClickListener(this));

        this.actionButton.setOnClickListener(new OpenCommentsClickListener(this));

        this.goodIcon.setOnClickListener(new GoodIconClickListener(this));
        this.badIcon.setOnClickListener(new BadIconClickListener(this));


        // A null or "-1" id means the page was opened by its address, so title and url come
        // straight from the intent and the video button is hidden. Otherwise the page shown is the
        // showgdqs address for this id.
        if ((this.newsId == null) || (this.newsId.equals("-1"))) {
            this.newsTitle = getIntent().getStringExtra("title");
            this.newsUrl = getIntent().getStringExtra("url");
            this.videoButton.setVisibility(View.GONE);
        } else {
            this.newsUrl = ("http://zhushouapi.portal.example/index.php?m=Article&a=showgdqs&aid=" + this.newsId);
        }
        // Only a real id fetches the article's view data. setShouldCache lets Volley answer a
        // repeat of the same URL from its cache.
        if ((this.newsId != null) && (!this.newsId.equals("-1"))) {
            String url = "http://zhushouapi.portal.example/index.php?m=Article&a=view&aid=" + this.newsId;
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, (String) null, new DetailResponseListener(this), new DetailErrorListener(this)) {
                // One policy for the request's life, so the retries Volley counts on it run out.
                private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0F);

                public RetryPolicy getRetryPolicy() {
                    return retryPolicy;
                }
            };
            jsonRequest.setShouldCache(true);
            this.requestQueue.add(jsonRequest);
        }
        // The vote counts are requested even without an id. In that case the string concatenation
        // puts the text "null" in the aid parameter.
        String url = "http://zhushouapi.portal.example/index.php?m=Article&a=getDing&aid=" + this.newsId;
        this.requestQueue.add(new JsonObjectRequest(url, null, new Listener<JSONObject>() {
            public void onResponse(final JSONObject object) {
                try {
                    // data may be a nested object or a string of JSON, and toString followed by a
                    // new parse accepts both. goodpost and badpost arrive as text, so for example
                    // "12" becomes 12.
                    String data = object.get("data").toString();
                    JSONObject jsonObject = new JSONObject(data);
                    goodCount = Integer.valueOf(jsonObject.getString("goodpost"));
                    badCount = Integer.valueOf(jsonObject.getString("badpost"));
                    Message message = Message.obtain();
                    message.obj = new UiTask() {
                        public void exec() {
                            // A zero count leaves its badge hidden, so an article with no votes
                            // shows no "0".
                            if (goodCount != 0) {
                                goodBadge.setText(goodCount + "");
                                goodBadge.show();
                            }
                            if (badCount != 0) {
                                badBadge.setText(badCount + "");

                                badBadge.show();
                            }
                        }
                    };
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new ErrorListener() {
            public void onErrorResponse(VolleyError error) {
            }

        }) {
            // Built once per request so Volley's retries count against it. The first timeout is
            // 2000 ms, and each retry adds the current timeout times 1.0, giving 4000 ms, then
            // 8000 ms, and so on, for up to 10 retries after the first try.
            private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0F);

            public RetryPolicy getRetryPolicy() {
                return retryPolicy;
            }
        });

        ActivityHelper.clear();
        ActivityHelper.add(this);
    }

    /**
     * Expects a non-null info with a title and a pubdate. A null or empty video list only hides
     * the video button. The share popup is created here, and the share button gets its listener
     * only now, so before the detail arrives a tap on it does nothing.
     */
    void showNewsDetail(NewsDetailInfo info) {
        if (info != null && info.getList() != null && info.getList().size() != 0) {
            videoList = info.getList();
            this.videoButton.setVisibility(View.VISIBLE);
        } else {
            this.videoButton.setVisibility(View.GONE);
        }
        this.sharePopup = new SharePopup(this, this.shareController);
        this.sharePopup.setOnDismissListener(new OverlayDismissListener(this));
        this.shareButton.setOnClickListener(new ShareClickListener(this));
        // Every occurrence of "生存战争" in the title is displayed as "孤岛求生".
        this.titleView.setText(info.getTitle().replace("生存战争", "孤岛求生"));
        this.timeView.setText(StringUtils.friendly_date(info.getPubdate()));
        // newsUrl was chosen in onCreate, and for a real id it is the showgdqs page.
        this.webView.loadUrl(this.newsUrl);
        // Before 4.2 a page's script reaches every public method through the bridge, so it is
        // offered from 4.2 on, where only openImage is exposed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.webView.addJavascriptInterface(new ImageJsInterface(this, this), "imagelistner");
        }
        this.webView.setWebViewClient(new NewsDetailWebViewClient(this));
        this.progressBar.setVisibility(View.GONE);
        this.contentLayout.setVisibility(View.VISIBLE);
    }

    // Lets every image of the page open through the "imagelistner" bridge
    void addImageClickListener() {
        // Collects the src of each img into an array and gives image i a click handler that calls
        // openImage(array, i). Images added after this script runs get no handler, and the call
        // needs the bridge, which is only registered from API 17.
        this.webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); var array = [];for(var i=0;i<objs.length;i++)  {array.push(objs[i].src);}for(var i=0;i<objs.length;i++)  {    objs[i].onclick=(function(i)      {          return function(){window.imagelistner.openImage(array,i);  }    })(i)  }})()");
    }

    /**
     * Sends one good vote for newsId. On a data of 1 the reply raises goodCount and the badge, and
     * errors go to a listener that ignores them.
     */
    void sendGood() {
        String url = "http://zhushouapi.portal.example/index.php?m=Article&a=setDing&type=good&aid=" + this.newsId;
        this.requestQueue.add(new GoodRequest(this, url, null, new GoodResponseListener(this),
                new GoodErrorListener(this)));
    }

    /**
     * Sends one bad vote for newsId, the mirror of sendGood, with BadResponseListener updating
     * badCount and badBadge.
     */
    void sendBad() {
        String url = "http://zhushouapi.portal.example/index.php?m=Article&a=setDing&type=bad&aid=" + this.newsId;
        this.requestQueue.add(new BadRequest(this, url, null, new BadResponseListener(this),
                new BadErrorListener(this)));
    }


    protected void onDestroy() {
        super.onDestroy();
        ActivityHelper.clear();
        ActivityHelper.remove(this);
    }

    public boolean inCustomView() {
        return this.customView != null;
    }

    public void hideCustomView() {
        this.chromeClient.onHideCustomView();
    }

    /**
     * Consumes only the back key. It leaves full-screen video first, and otherwise finishes
     * without walking the WebView history. Other keys return false so the system handles them as
     * usual.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inCustomView())
                hideCustomView();
            else
                finish();
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * Pauses the WebView and ends the analytics page view. onResume mirrors this with the same
     * page name, so the two names must stay equal.
     */
    protected void onPause() {
        super.onPause();
        if (this.webView != null) {
            this.webView.onPause();
        }
        com.umeng.analytics.MobclickAgent.onPageEnd("NewsDetailActivity");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        if (this.webView != null) {
            this.webView.onResume();
        }
        com.umeng.analytics.MobclickAgent.onPageStart("NewsDetailActivity");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
