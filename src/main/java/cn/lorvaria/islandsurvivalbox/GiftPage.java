/*
 * Shows a paged list of gifts for a fixed search keyword and fetches each page from the network.
 * onCreate builds the views, URL-encodes searchKeyword and then calls loadGiftList, so the first
 * request always carries the encoded keyword. loadGiftList picks a Volley request on newer
 * platforms and a background thread on older ones. The helper classes each receive this activity
 * and share its package-private state: pageIndex, searchKeyword, giftList, canLoadMore, firstLoad
 * and the views. Network errors reach the UI through postNetworkError, which queues a task on the
 * main-looper handler.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.adapter.GiftListAdapter;
import cn.lorvaria.islandsurvivalbox.data.GiftData;
import cn.lorvaria.islandsurvivalbox.util.ActivityHelper;
import cn.lorvaria.islandsurvivalbox.util.DataTypeMap;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import com.android.volley.RequestQueue;
import cn.lorvaria.islandsurvivalbox.webinterface.DataCallback;
import cn.lorvaria.islandsurvivalbox.webinterface.DataGetterImpl;

import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 礼包列表
 *
 */
public class GiftPage extends Activity 
{

	private ImageView backButton;
	ListView listView;
	ProgressBar progressBar;
	GiftListAdapter adapter;
	private LayoutInflater inflater;
	Handler uiHandler;
	RequestQueue requestQueue;
	
	RelativeLayout emptyLayout;
	View footerView;
	private RelativeLayout moreButton;
	View retryView;
	ImageView retryImage;
	private ImageView bannerImage;
	TextView emptyText;
	/**
	 * Starts true, so paging is allowed before any response has arrived.
	 */
	boolean canLoadMore=true;
	/**
	 * One-based page number that goes straight into the request, so the first request asks for
	 * page=1.
	 */
	int pageIndex=1;
	
	/**
	 * Starts false; it records whether the retry view is on screen.
	 */
	boolean retryShown=false;
	String searchKeyword="生存战争";
	/**
	 * Gifts collected across pages; it starts empty and is never null.
	 */
	List<GiftData> giftList=new ArrayList<GiftData>();
	/**
	 * Starts true; only endFirstLoad clears it.
	 */
	boolean firstLoad=true;
	//-------------------------分页---------------------------//
	final DataCallback listCallback=new GiftPageCallback(this);
	//-------------------滚动-----------------------------------//
	private final AbsListView.OnScrollListener scrollListener=new GiftPageScrollListener(this);
	/**
	 * A separate callback from listCallback, so a load-more response can be handled apart from a
	 * list response.
	 */
	final DataCallback moreCallback=new GiftPageMoreCallback(this);
	//------------------基本信息-------------------------------//
	View loadingFooter;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gift_page);
		inflater=getLayoutInflater();
		// Inflated with no parent, so this view has no layout params until it is added to a list,
		// for example as a footer.
		footerView = inflater.inflate(R.layout.cell_more_button, null);
		moreButton=(RelativeLayout)footerView.findViewById(R.id.cell_more_button_panel);
		loadingFooter=inflater.inflate(R.layout.cell_banner,null);
		// Messages sent through postNetworkError are delivered on the main looper, so their tasks can
		// touch views.
		uiHandler=new MainHandler(Looper.getMainLooper());
		requestQueue=MainApplication.queue;
		
		emptyLayout=(RelativeLayout)this.findViewById(R.id.content_empty_panel);
		listView=(ListView)this.findViewById(R.id.content_listview);
		progressBar=(ProgressBar)this.findViewById(R.id.content_progress_bar);
		backButton=(ImageView)this.findViewById(R.id.head_name);
		bannerImage=(ImageView)this.findViewById(R.id.cell_info_icon);
		emptyText=(TextView)this.findViewById(R.id.cell_info_message);
		 // Holds the banner at a 2:1 ratio, so a 1080-pixel-wide display gives a 540-pixel-tall
		 // banner.
		 int width = this.getWindowManager().getDefaultDisplay().getWidth();
	        ViewGroup.LayoutParams linearParams = bannerImage.getLayoutParams();
	        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;// 控件的宽,强制
	        linearParams.height = width/2;// 控件的高,强制
	        bannerImage.setLayoutParams(linearParams);
		moreButton.setOnClickListener(new GiftPageMoreClick(this));
		listView.setFadingEdgeLength(0); // 去除顶部和底部的阴影效果
		// The list starts hidden while the first load is running.
		listView.setVisibility(ListView.GONE);
		listView.setOnScrollListener(scrollListener);
		backButton.setOnClickListener(new GiftPageCloseClick(this));
		bannerImage.setOnClickListener(new GiftPageWebsiteClick(this));
		try
		{
			// Must run before loadGiftList, because buildGiftListUrl pastes the keyword into the
			// query string as it stands.
			this.searchKeyword=URLEncoder.encode(this.searchKeyword,"UTF-8");
		}
		catch(UnsupportedEncodingException e)
		{
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// to run; if it did, the keyword would stay unencoded.
			Log.e("","");
		}
		loadGiftList();
		ActivityHelper.getInstance().addActivity(this);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Balances the addActivity call in onCreate, so the helper does not keep a finished
		// activity.
		ActivityHelper.getInstance().removeActivity(this);
	}

	
	
	final void loadGiftList()
	{
			// HONEYCOMB_MR2 is API level 13, so Volley is used from API 14 upward and the thread
			// path below that.
			if(Build.VERSION.SDK_INT>Build.VERSION_CODES.HONEYCOMB_MR2)
			{
			
			String urlStr=buildGiftListUrl();
			GiftPageResponse response=new GiftPageResponse(this);
			GiftPageErrorCallback errorCallback=new GiftPageErrorCallback(this);
			GiftPageRequest request=new GiftPageRequest(this,urlStr,response,errorCallback);
			requestQueue.add(request);
		}
		else
		{
			GiftPageLoadThread thread=new GiftPageLoadThread(this);
			thread.start();
		}
	}

	final String buildGiftListUrl()
	{
		// With pageIndex 2 the query ends in "&page=2&pageSize=5", so each request asks for at
		// most five items.
		return DataTypeMap.NetHeadURL.NEW_HEAD_URL()+"m=apizhushou&a=lists&keyword="+searchKeyword+"&page="+pageIndex+"&pageSize=5";
	}

	void postNetworkError()
	{
		// Message.obtain takes a message from the platform pool instead of allocating a new one.
		Message message=Message.obtain();
		message.obj=new GiftPageNetworkErrorTask(this);
		uiHandler.sendMessage(message);
	}

	void requestGiftListData(DataCallback callback)
	{
		// Sends the same encoded keyword and current page as key/value pairs to the getter, not as
		// a prebuilt URL.
		new DataGetterImpl().getCardGiftListData(new String[][]{{"keyword",String.valueOf(searchKeyword)},{"page",String.valueOf(pageIndex)}},callback,this);
	}

	void endFirstLoad()
	{
		firstLoad=false;
	}

	// 只在第一次调用时创建
	void initRetryView()
	{
		if(retryView==null)
		{
			retryView=getLayoutInflater().inflate(R.layout.retry_view, null);
			retryImage=(ImageView)retryView.findViewById(R.id.retry_image);
			// The click listener is attached only when the view is first inflated, so later calls
			// leave it in place.
			retryImage.setOnClickListener(new GiftPageRetryClick(this));
		}
	}
	
	
	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("GiftPage"); 	// 保证 onPageEnd 在onPause 之前调用
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		// Mirrors onPause: the page starts before the session resumes, and it ends before the
		// session pauses.
		MobclickAgent.onPageStart("GiftPage");
		MobclickAgent.onResume(this);
	}
	
}
