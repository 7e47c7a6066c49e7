/*
 * Shows the user's collected items under the title "我的收藏" with a back button. onCreate only finds
 * the views and creates the empty list; the data comes from CollectListLoadTask, which onResume
 * starts each time the screen comes to the front, so the list is reloaded after returning from
 * another screen.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.adapter.CollectAdapter;
import cn.lorvaria.islandsurvivalbox.data.CollectData;
import cn.lorvaria.islandsurvivalbox.util.ActivityHelper;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CollectListPage extends Activity {
	private ImageView backButton;
	private TextView titleText;
	
	Handler handler;
	List<CollectData> dataList;
	CollectAdapter adapter;
	
	ListView listView;
	ProgressBar progressBar;
	TextView emptyText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collect_list_page);
		
		handler = new MainHandler(Looper.getMainLooper());
		// Starts empty; the load task started in onResume supplies its content.
		dataList = new ArrayList<CollectData>();
		
		listView = (ListView) findViewById(R.id.collect_list);
		backButton = (ImageView) findViewById(R.id.back_button);
		titleText = (TextView) findViewById(R.id.title);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		emptyText = (TextView) findViewById(R.id.empty_text);
		
		titleText.setText("我的收藏");
		backButton.setOnClickListener(new CollectListCloseListener(this));
		
		ActivityHelper.reset();
		ActivityHelper.attach(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityHelper.reset();
		ActivityHelper.detach(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// This analytics page name must match the one passed to onPageStart in onResume.
		MobclickAgent.onPageEnd("NewsListPage");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Started in onResume rather than onCreate, so every return to this screen runs a new
		// load; the (byte) 0 argument is passed through unchanged.
		new CollectListLoadTask(this, (byte) 0).execute();
		MobclickAgent.onPageStart("NewsListPage");
		MobclickAgent.onResume(this);
	}
}
