/*
 * Shows the signed-in user's gift cards in a list and handles copying or deleting one. onCreate
 * reads the stored user id, builds the list and adapter around the gifts list, attaches the back,
 * tap, bottom and pull-down listeners, and finally starts CardBoxLoadTask. Those listener and task
 * classes get this activity passed in and work through its package-visible fields such as gifts,
 * page, hasNext, adapter and requestQueue. deleteGift sends its request through the app-wide
 * Volley queue, and the reply goes to listeners created with the row position.
 */
package cn.lorvaria.islandsurvivalbox;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.adapter.MyGiftAdapter;
import cn.lorvaria.islandsurvivalbox.data.GiftData;
import cn.lorvaria.islandsurvivalbox.util.ActivityHelper;
import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import cn.lorvaria.islandsurvivalbox.view.DropDownListView;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 
 * 我的礼包
 *
 */
public class MyGiftActivity extends Activity {
	private ImageView backButton;		// 返回按钮 
	DropDownListView giftListView;			// 礼包列表
	ProgressBar progressBar;
	
	/**
	 * Created once in onCreate before MyGiftAdapter is built from it.
	 */
	List<GiftData> gifts;				// 数据源
	MyGiftAdapter adapter;
	RequestQueue requestQueue;
	Handler uiHandler;
	
	/**
	 * Labels for the two item actions, copy first and delete second.
	 */
	final String menuItems[] = new String[]{
			"复制",
			"删除"
	};
	
	private SharedPreferences prefs;
	/**
	 * Stays -1 until onCreate reads the stored "uid". It is also -1 when no uid is stored, and
	 * deleteGift sends whatever value it holds.
	 */
	int userId = -1;
	
	/**
	 * Page counter for list loading, starting at 1.
	 */
	int page = 1;
	
	boolean hasNext = false;
	
	/**
	 * 删除礼包
	 */
	static void deleteGift(MyGiftActivity activity, int id, int position) {
		// Builds the delete URL from the action string plus uid and id parameters. For example,
		// userId 42 and id 7 give uid=42 and id=7.
		String url = ApiJsonParser.buildHeadUrl("m=apizhushou&a=cardboxdele",
				new String[][]{{"uid", String.valueOf(activity.userId)}, {"id", String.valueOf(id)}});
		// position is kept in the response listener so the reply can be matched to its row;
		// failures go to the separate error listener.
		JsonObjectRequest request = new GiftRequest(activity, url, new GiftDeleteResponseListener(activity, position), new GiftErrorListener(activity));
		request.setShouldCache(true);
		// Adding to the queue only schedules the request, so this method returns before any reply
		// arrives.
		activity.requestQueue.add(request);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_my_gift);
		
		// Read before the load task starts at the end of onCreate, so userId is already set by
		// then.
		prefs = getSharedPreferences("islandsurvivalbox", MODE_PRIVATE);
		userId = prefs.getInt("uid", -1);
		
		// Handler bound to the main looper so UI updates can be posted from background work.
		uiHandler = new MainHandler(Looper.getMainLooper());
		
		// Uses the queue shared through MainApplication rather than creating one per page.
		requestQueue = MainApplication.queue;
		
		gifts = new ArrayList<GiftData>();
		
		backButton = (ImageView) findViewById(R.id.button_back);
		giftListView = (DropDownListView) findViewById(R.id.list_gift);
		progressBar= (ProgressBar) findViewById(R.id.pb_load_gift);
		
		backButton.setOnClickListener(new GiftBackClickListener(this));
		giftListView.setOnItemClickListener(new GiftItemClickListener(this));
		giftListView.setOnBottomListener(new GiftRefreshClickListener(this));
		
		giftListView.setOnDropDownListener(new GiftRefreshListener(this));
		
		adapter = new MyGiftAdapter(this, gifts);
		giftListView.setAdapter(adapter);
		
		 // Started last, after the adapter is attached to the list, so the loaded results have a
		 // view to appear in.
		 new CardBoxLoadTask(this, true).execute();
		
		//把页面添加到Activity辅助类
		ActivityHelper.init();
		ActivityHelper.register(this);
	}
	
	/**
	 * 复制卡号到剪贴板
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public final void copyCardNo(GiftData data) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {	//复制到剪贴板功能要在android 3.0以上才能正常使用
			// On API 11 and above the ClipData API is used, with the label "cardNo" and the card
			// number as plain text.
			ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboardManager.setPrimaryClip(ClipData.newPlainText("cardNo", data.getCardNo()));
			Toast.makeText(MyGiftActivity.this, "已复制到剪贴板", Toast.LENGTH_LONG).show();
		} else {
			// Older devices use the deprecated text ClipboardManager, which only takes a string;
			// the same toast follows in both branches.
			android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboardManager.setText(data.getCardNo());
			Toast.makeText(MyGiftActivity.this, "已复制到剪贴板", Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		//把页面从Activity辅助类中注销
		ActivityHelper.init();
		// Mirrors the register call in onCreate so the helper no longer holds this page.
		ActivityHelper.unregister(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The page end is recorded before the session pause, the reverse of the order used in
		// onResume.
		MobclickAgent.onPageEnd("MyGiftActivity");
	    MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyGiftActivity");
	    MobclickAgent.onResume(this);
	}
}
