/*
 * Shows one reply in a thread with its comments listed below it, and lets the user post a comment.
 * onCreate reads pid and tid from the required extras, inflates a header view holding the avatar,
 * name, time and a WebView prepared by StringUtils.initWebView, and starts BbsReplyLoadTask.
 * submitComment uses a progress dialog as a guard against double submission, then queues
 * BbsReplyPostRequest on the shared Volley queue or, when offline, posts BbsReplyFailureUpdater
 * through the main-looper handler.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.adapter.BbsCommentAdapter;
import cn.lorvaria.islandsurvivalbox.data.BbsData;
import cn.lorvaria.islandsurvivalbox.data.Comment;
import cn.lorvaria.islandsurvivalbox.util.ActivityHelper;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import cn.lorvaria.islandsurvivalbox.util.NetTool;
import cn.lorvaria.islandsurvivalbox.util.StringUtils;
import cn.lorvaria.islandsurvivalbox.view.DropDownListView;
import com.android.volley.RequestQueue;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BbsReplyPage extends Activity {	
	List<Comment> commentList;
	BbsCommentAdapter adapter;

	DropDownListView listView;
	View headerView;
	private ImageView backButton;
	ProgressBar progressBar;
	RelativeLayout loadingLayout;
	
	ImageView headerAvatar;
	TextView headerNameText, headerTimeText;
	WebView contentWebView;
	
	Handler handler;
	RequestQueue requestQueue;
	/**
	 * pid and tid come from the intent extras; page starts at 1.
	 */
	int pid, tid, page = 1;
	/**
	 * Not set in onCreate, so it stays null until other code assigns it.
	 */
	BbsData bbsData;
	
	private Button sendButton;
	EditText replyEdit;
	/**
	 * Created lazily by submitComment; while showing, it makes later submit calls return without
	 * sending.
	 */
	ProgressDialog progressDialog;
	boolean hasMore = false;
	SharedPreferences prefs;
	/**
	 * Starts empty.
	 */
	String replyContent = "";

	static void submitComment(BbsReplyPage activity) {
		// Three cases: no dialog, so create and show it; dialog showing, so a comment is already
		// being sent and this returns; dialog hidden, so show it again.
		if (activity.progressDialog == null) {
			activity.progressDialog = ProgressDialog.show(activity, null, "正在评论中,请稍等...", true, true);
			activity.progressDialog.setCancelable(true);
			// Back can cancel the dialog, a touch outside cannot.
			activity.progressDialog.setCanceledOnTouchOutside(false);
		} else if (activity.progressDialog.isShowing()) {
			return;
		} else {
			activity.progressDialog.show();
		}
		if (NetTool.isConnecting(activity)) {
			// The request goes out asynchronously, so the dialog stays up until a listener reacts.
			BbsReplyPostRequest request = new BbsReplyPostRequest(activity, "http://forum.example/api/zhushouapi.php?",
					new BbsReplyResponseListener(activity), new BbsReplyErrorListener(activity));
			activity.requestQueue.add(request);
		} else if (activity.progressDialog == null || activity.progressDialog.isShowing()) {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
				activity.progressDialog = null;
			}
			Message message = Message.obtain();
			message.obj = new BbsReplyFailureUpdater(activity);
			activity.handler.sendMessage(message);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_reply_page);
		
		handler = new MainHandler(Looper.getMainLooper());
		requestQueue = MainApplication.queue;
		commentList = new ArrayList<Comment>();
		prefs = getSharedPreferences("islandsurvivalbox", MODE_PRIVATE);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// getExtras is used without a null check, so the intent must carry extras; missing keys
		// read as 0.
		pid = bundle.getInt("pid");
		tid = bundle.getInt("tid");
		
		listView = (DropDownListView) findViewById(R.id.comment_list);
		backButton = (ImageView) findViewById(R.id.back_button);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
		// Inflated without a parent; the views below are looked up inside it rather than in the
		// activity layout.
		headerView = View.inflate(this, R.layout.bbs_reply_page_header, null);
		replyEdit = (EditText) findViewById(R.id.reply_edit);
		headerAvatar = (ImageView) headerView.findViewById(R.id.replyuser_avatar);
		headerNameText = (TextView) headerView.findViewById(R.id.replyuser_name);
		contentWebView = (WebView) headerView.findViewById(R.id.reply_content);
		// Prepared right after lookup, before any content is loaded into it.
		StringUtils.initWebView(contentWebView);
		headerTimeText = (TextView) headerView.findViewById(R.id.reply_time);
		sendButton = (Button) findViewById(R.id.submit);
		
		backButton.setOnClickListener(new BbsReplyCloseListener(this));
		sendButton.setOnClickListener(new BbsReplySubmitListener(this));
		listView.setOnDropDownListener(new BbsReplyRefreshListener(this));
		new BbsReplyLoadTask(this, true).execute();
		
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
		MobclickAgent.onPageEnd("BbsReplyPage");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("BbsReplyPage");
		MobclickAgent.onResume(this);
	}
}
