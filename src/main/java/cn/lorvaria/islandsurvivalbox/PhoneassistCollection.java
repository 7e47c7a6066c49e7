/*
 * Lists apps of one fixed type, loaded by a single Volley request made at the end of onCreate. The
 * list has no pull-down row or footer, so there is no paging. The reply and any error go to
 * listener classes that get this activity, and item taps go to CollectionItemClickListener.
 * buildDownloadUrl forms the download address from an app id and a token.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.lorvaria.islandsurvivalbox.data.AppListItemData;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import cn.lorvaria.islandsurvivalbox.view.DropDownListView;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 
 * 手机端辅助收藏夹
 *
 */
public class PhoneassistCollection extends Activity {
	private ImageView backButton;	// 返回按钮
	
	ProgressBar progressBar;		// 进度条
	DropDownListView list;			// 列表控件
	
	private RequestQueue requestQueue;
	Handler uiHandler;
	
 	/**
 	 * Starts true and is not changed in the code shown here.
 	 */
 	private boolean loading = true;
 	
 	/**
 	 * Starts true; this class has no paging that reads it.
 	 */
 	boolean hasMore = true;
 	
 	/**
 	 * 生成下载链接
 	 */
 	public static String buildDownloadUrl(int aid, String token) {
 		// aid and token are appended without encoding. For example, aid 12 and token "abc" give
 		// "...&aid=12&token=abc".
 		return "http://marketapi.example/index.php?m=android&a=download&aid=" + aid + "&token=" + token;
 	}
 	
 	/**
 	 * Filled by code outside onCreate; it starts empty.
 	 */
 	List<AppListItemData> apps = new ArrayList<AppListItemData>();
 	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_phoneassist_collection);
		
		// Main-looper handler, so results can be posted back to the UI thread.
		uiHandler = new MainHandler(Looper.getMainLooper());	//主线程Handler
		requestQueue = MainApplication.queue;
		
		
		list = (DropDownListView) findViewById(R.id.newslist_lv_list);
		// One request and no paging here: the list shows neither the pull-down row nor the footer.
		list.setDropDownStyle(false);
		list.setOnBottomStyle(false);
		backButton = (ImageView) findViewById(R.id.button_back);
		progressBar = (ProgressBar) findViewById(R.id.pb_load);
		
		backButton.setOnClickListener(new CollectionBackClickListener(this));
		list.setOnItemClickListener(new CollectionItemClickListener(this));
		
		// 获取列表数据
        String[][] params = new String[][]{
        		{"typeid", "31116"},
        		{"pagesize", "40"},
       };
		
		// The base URL already has a query, so each parameter is added with "&". The loop adds
		// them in array order: "&typeid=31116&pagesize=40".
		String url = "http://zhushouapi.example/index.php?m=android&a=lists";
		for(String[] param : params) {
			url += "&" + param[0] + "=" + param[1];
		}
    	// With a null body, Volley's JsonObjectRequest sends a GET.
    	JsonObjectRequest jsonRequest = new JsonObjectRequest(url,
    			null,
    			new CollectionResponseListener(this),
    			new CollectionErrorListener(this));
    	// Queued on the shared app queue, so onCreate returns before the list arrives.
    	requestQueue.add(jsonRequest);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
}
