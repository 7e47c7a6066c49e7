package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import cn.lorvaria.islandsurvivalbox.adapter.BbsReplyAdapter;
import cn.lorvaria.islandsurvivalbox.data.BbsData;
import cn.lorvaria.islandsurvivalbox.data.EmojiData;
import cn.lorvaria.islandsurvivalbox.emoji.EmojiAdapter;
import cn.lorvaria.islandsurvivalbox.emoji.EmojiEditText;
import cn.lorvaria.islandsurvivalbox.util.ActivityHelper;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import cn.lorvaria.islandsurvivalbox.util.NetTool;
import cn.lorvaria.islandsurvivalbox.util.StringUtils;
import cn.lorvaria.islandsurvivalbox.view.DropDownListView;
import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one forum topic with its replies, plus a reply box with an emoji panel. The topic id comes
 * from the "tid" intent extra.
 */
public class BbsDetailPage extends Activity {
	Handler handler;
	private ImageView backButton;
	RequestQueue requestQueue;
	TextView titleText;
	TextView authorText;
	TextView timeText;
	TextView floorText;
	TextView replyCountText;
	WebView contentWebView;
	ImageView avatarImage;
	RelativeLayout headerLayout;
	ProgressBar progressBar;
	/**
	 * Starts at 1; getDetailUrl sends it as the page parameter.
	 */
	int pageNumber = 1;
	List<BbsData> bbsList;
	DropDownListView listView;
	int topicId;
	View headerView;
	BbsReplyAdapter replyAdapter;
	EmojiEditText inputEdit;
	private Button sendButton;
	EmojiAdapter emojiAdapter;
	LinearLayout emojiPanel;
	private ImageView emojiButton;
	SharedPreferences preferences;
	ProgressDialog progressDialog;
	GridView emojiGrid;
	boolean hasMore = false;
	String replyText = "";
	List<EmojiData> emojiList = new ArrayList<EmojiData>();

	/**
	 * Builds the request for the current topic and page, with 20 replies per page. For example,
	 * topicId 42 and pageNumber 2 end the URL in "tid=42&page=2".
	 */
	static String getDetailUrl(BbsDetailPage page) {
		return "http://forum.example/api/zhushouapi.php?action=view&pageSize=20&tid=" + page.topicId + "&page="
				+ page.pageNumber;
	}

	static void sendReply(BbsDetailPage page) {
		// A dialog that is still showing marks a reply in progress, so a second tap returns
		// without sending again.
		if (page.progressDialog == null) {
			page.progressDialog = ProgressDialog.show(page, null, "\u6b63\u5728\u56de\u590d\u4e2d,\u8bf7\u7a0d\u7b49...", true, true);
			page.progressDialog.setCancelable(true);
			// Back cancels the dialog; a touch outside it does not.
			page.progressDialog.setCanceledOnTouchOutside(false);
		} else if (page.progressDialog.isShowing()) {
			return;
		} else {
			// A dialog cancelled with back shows again for this send.
			page.progressDialog.show();
		}
		if (NetTool.isConnecting(page)) {
			BbsReplyRequest request = new BbsReplyRequest(page, "http://forum.example/api/zhushouapi.php?",
					new ReplyResponseListener(page), new BbsDetailErrorListener(page));
			page.requestQueue.add(request);
		} else if (page.progressDialog == null || page.progressDialog.isShowing()) {
			// no network: close the dialog and notify through the main handler
			if (page.progressDialog != null) {
				page.progressDialog.dismiss();
				// Set to null so the next sendReply creates a fresh dialog.
				page.progressDialog = null;
			}
			Message message = Message.obtain();
			message.obj = new BbsDetailToastAction(page);
			page.handler.sendMessage(message);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		// Messages sent to this handler are processed on the main thread.
		handler = new MainHandler(Looper.getMainLooper());
		requestQueue = MainApplication.queue;
		bbsList = new ArrayList<BbsData>();
		preferences = getSharedPreferences("islandsurvivalbox", Context.MODE_PRIVATE);
		// getExtras() must not be null. A missing "tid" key yields 0.
		topicId = getIntent().getExtras().getInt("tid");
		listView = (DropDownListView) findViewById(R.id.detail_list);
		backButton = (ImageView) findViewById(R.id.activity_item_info_back);
		progressBar = (ProgressBar) findViewById(R.id.detail_loading);
		headerLayout = (RelativeLayout) findViewById(R.id.detail_header_layout);
		// The title, author, content and avatar views are looked up inside this inflated header.
		// The input, send button and emoji panel come from the activity layout.
		headerView = View.inflate(this, R.layout.layout_detail_header, null);
		titleText = (TextView) headerView.findViewById(R.id.detail_header_title);
		authorText = (TextView) headerView.findViewById(R.id.detail_header_authorname);
		timeText = (TextView) headerView.findViewById(R.id.detail_header_time);
		contentWebView = (WebView) headerView.findViewById(R.id.detail_header_content);
		StringUtils.initWebView(contentWebView);
		emojiGrid = (GridView) findViewById(R.id.detail_emoji_grid);
		floorText = (TextView) headerView.findViewById(R.id.detail_header_floor);
		replyCountText = (TextView) headerView.findViewById(R.id.detail_header_reply_count);
		avatarImage = (ImageView) headerView.findViewById(R.id.detail_header_avatar);
		inputEdit = (EmojiEditText) findViewById(R.id.detail_header_reply_input);
		sendButton = (Button) findViewById(R.id.detail_header_reply_button);
		emojiPanel = (LinearLayout) findViewById(R.id.detail_emoji_panel);
		emojiButton = (ImageView) findViewById(R.id.detail_header_emoji_button);
		backButton.setOnClickListener(new BackClickListener(this));
		listView.setOnDropDownListener(new BbsDetailRefreshListener(this));
		inputEdit.setOnTouchListener(new ShowKeyboardTouchListener(this));
		emojiButton.setOnClickListener(new EmojiPanelToggleListener(this));
		sendButton.setOnClickListener(new ReplySubmitListener(this));

		emojiGrid.setOnItemClickListener(new ReplyEmojiItemClickListener(this));

		com.android.volley.toolbox.JsonObjectRequest emojiRequest = new DetailEmojiListRequest(this,
				"http://forum.example/api/zhushouapi.php?action=getsmiley", new EmojiResponseListener(this),
				new DetailErrorListener(this));
		emojiRequest.setShouldCache(true);
		requestQueue.add(emojiRequest);
		new DetailLoadTask(this, true).execute();
		ActivityHelper.prepare();
		ActivityHelper.register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityHelper.prepare();
		// Paired with the register in onCreate; prepare() comes before both calls.
		ActivityHelper.unregister(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("BbsDetailPage");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("BbsDetailPage");
		MobclickAgent.onResume(this);
	}

}
