/*
 * Shows one type of article list, 20 items per page. onCreateView builds the views, handler and
 * item list, then queues page 1; NewsResponseListener and NewsLoadCallback fill the list,
 * ListScrollListener asks for later pages, and the paging listeners append them. View changes from
 * network answers go through handler as UiTask messages. The listeners share state through the
 * package-private fields. setArguments must run before onCreateView so type is in the first URL.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.lorvaria.islandsurvivalbox.MainApplication;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.adapter.FeaturedNewsAdapter;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public final class NewsListFragment extends Fragment {
    private View rootView;
    FeaturedNewsAdapter adapter;
    Handler handler;
    /**
     * Starts true; each response's "next" value replaces it, and ListScrollListener pages only
     * while it is true.
     */
    boolean hasMore = true;
    List<NewsRaiders> items;
    View loadingView;
    RelativeLayout emptyView;
    /**
     * Cleared when a page request is sent and set back by its response or error listener, so at
     * most one further-page request is out at a time.
     */
    boolean canLoadMore = true;
    ListView listView;
    RelativeLayout loadMoreView;
    /**
     * Last page requested: 1 for the first load, raised by ListScrollListener before each further
     * request and lowered again on failure.
     */
    int pageNo = 1;
    RequestQueue requestQueue;
    int type;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_news_list, container, false);
        // Bound to the main looper, so messages sent from the Volley listeners are handled on the
        // UI thread.
        handler = new MainHandler(Looper.getMainLooper());
        requestQueue = MainApplication.queue;
        // Created before the request is queued, so the callbacks have a list to append to.
        items = new ArrayList<NewsRaiders>();
        loadMoreView = (RelativeLayout) rootView.findViewById(R.id.layoutLoadMore);
        listView = (ListView) rootView.findViewById(R.id.listView);
        emptyView = (RelativeLayout) rootView.findViewById(R.id.layoutEmpty);
        loadingView = rootView.findViewById(R.id.layoutLoading);

        // The first load always asks for page 1.
        String url = "http://api.guides.example/index.php?m=Article&a=lists&pageSize=20&page=1&arcenumid=" + this.type;
        JsonObjectRequest jsonRequest = new NewsRequest(this, url, new NewsResponseListener(this), new NewsErrorListener(this));
        jsonRequest.setShouldCache(true);
        this.requestQueue.add(jsonRequest);

        this.listView.setOnItemClickListener(new NewsItemClickListener(this));
        // Registered after the first request is queued; until that answer arrives, the list has no
        // adapter.
        this.listView.setOnScrollListener(new ListScrollListener(this));
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("KZFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("KZFragment");
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args must not be null; type is read here, ahead of the URL built in onCreateView.
        type = args.getInt("type");
    }
    /**
     * Views change later, when NewsEmptyCallback runs on the handler.
     */
    public final void showEmptyView() {
        Message msg = Message.obtain();
        msg.obj = new NewsEmptyCallback(this);
        this.handler.sendMessage(msg);
    }
}
