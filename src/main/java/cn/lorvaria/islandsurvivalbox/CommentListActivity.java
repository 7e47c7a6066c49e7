/*
 * Shows the comments of one article through the Cyan comment SDK and lets a logged-in user post a
 * new one. onCreate reads the article id and title from the intent, finds the views and wires the
 * back and submit buttons. onResume calls loadComments each time the screen returns; unless the
 * device is offline, it asks the SDK for the topic and hands the reply to a
 * CommentListRequestListener. submitComment shows a progress dialog, hides the keyboard and posts
 * the input text, or sends the user to LoginActivity when no uid is stored. toCommentItem turns
 * SDK Comment objects into the HashMap rows kept in commentItems.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Context;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.usemanager.LoginActivity;
import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.NetTool;
import com.android.volley.RequestQueue;

import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CommentListActivity extends Activity {

	private ImageView backButton;
	/**
	 * Holds the list rows. Each row is keyed by the strings that toCommentItem writes. The field
	 * is final, so listeners holding the activity always see this same list object.
	 */
	final List<HashMap<String, Object>> commentItems = new ArrayList<HashMap<String, Object>>();
	EditText commentInput;
	CyanSdk cyanSdk;
	View emptyView;
	ProgressBar loadingBar;
	ListView commentList;
	ProgressDialog progressDialog;
	private String topicTitle;
	/**
	 * Used by toCommentItem for the "time" key. It gives minute-precision text in the device's
	 * default locale.
	 */
	final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
	String articleId;
	private RequestQueue requestManager;
	private Button submitButton;
	long topicId = 0;

	// Maps a comment without nested comments to a list item; returns null otherwise
	static HashMap<String, Object> toCommentItem(CommentListActivity activity, Comment comment) {
		HashMap<String, Object> item = new HashMap<String, Object>();
		if (comment.comments.size() == 0) {
			item.put("usericon", comment.passport.img_url);
			// "id" and "commendid" both take comment_id, so either key gives the same value.
			item.put("id", comment.comment_id);
			item.put("nickname", comment.passport.nickname);
			item.put("score", comment.score);
			item.put("commendid", comment.comment_id);
			item.put("count", comment.support_count);
			// new Date reads create_time as milliseconds since the epoch. The row stores the
			// formatted string, not a Date.
			item.put("time", activity.dateFormat.format(new Date(comment.create_time)));
			item.put("content", comment.content);
			item.put("from", comment.ip_location);
			item.put("reply_count", comment.reply_count);
		} else {
			item = null;
		}
		return item;
	}

	final void loadComments() {
		// When offline, no request is made. The list is shown and the spinner hidden at once, so
		// the screen does not wait on a load that never starts.
		if (!NetTool.isConnecting(this.getApplicationContext())) {
			this.commentList.setVisibility(View.VISIBLE);
			this.loadingBar.setVisibility(View.GONE);
			return;
		}
		// The article id serves both as the topic source id and as the single "aid" parameter of
		// the URL built by ApiJsonParser. The result goes to CommentListRequestListener, which
		// holds this activity.
		cyanSdk.loadTopic(this.articleId, ApiJsonParser.buildCommentListUrl(new String[][] {{"aid", this.articleId}}), this.topicTitle, null, 50, 1, null, "", 1, 5, new CommentListRequestListener(this));
	}

	static void submitComment(CommentListActivity activity) {
		// The dialog is stored on the activity so that code outside this method can dismiss it
		// later. The last two arguments make it indeterminate and cancelable; the next two calls
		// also allow back and outside touches to cancel it.
		activity.progressDialog = ProgressDialog.show(activity, null, "\u6b63\u5728\u53d1\u9001,\u8bf7\u7a0d\u7b49...", true, true);
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.setCanceledOnTouchOutside(true);
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.commentInput.getWindowToken(), 0);
		// Only a logged-in user may comment
		if (activity.getSharedPreferences("islandsurvivalbox", Context.MODE_PRIVATE).getInt("uid", -1) != -1) {
			// Only the SDK call can throw CyanException. Each failure path in this block dismisses
			// the dialog itself and shows a toast.
			try {
				if (NetTool.isConnecting(activity.getApplicationContext())) {
					// Posts to this screen's topic, which stays 0 until its load succeeds. On this
					// path the dialog is not dismissed here.
					activity.cyanSdk.submitComment(activity.topicId, activity.commentInput.getText().toString(), 0L, "", 42, 5.0F, "metadata", new CommentRequestListener(activity));
				} else {
					activity.progressDialog.dismiss();
					Toast.makeText(activity.getApplicationContext(), "\u7f51\u7edc\u65ad\u5f00\u5566", Toast.LENGTH_SHORT).show();
				}
			} catch (CyanException e) {
				activity.progressDialog.dismiss();
				Toast.makeText(activity, "\u8bf7\u68c0\u67e5\u624b\u673a\u65f6\u95f4\u548c\u65f6\u533a\u662f\u5426\u6b63\u786e", Toast.LENGTH_SHORT).show();
			}
		} else {
			// The dialog is dismissed before the login screen opens, so it is not left showing
			// over that screen.
			activity.progressDialog.dismiss();
			activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tooccommentlist);
		// This is the shared application-wide Volley queue. onStop cancels only the requests
		// tagged with this activity.
		this.requestManager = MainApplication.queue;
		this.cyanSdk = CyanSdk.getInstance(CommentListActivity.this);
		Intent gotIntent = getIntent();
		this.articleId = gotIntent.getStringExtra("aid");
		this.topicTitle = gotIntent.getStringExtra("title");
		this.commentList = (ListView) findViewById(R.id.itemlist);
		this.loadingBar = (ProgressBar) findViewById(R.id.comment_progress);
		this.backButton = (ImageView) findViewById(R.id.backbtn);
		this.commentInput = (EditText) findViewById(R.id.comment_input);
		this.submitButton = (Button) findViewById(R.id.submitbtn);
		this.emptyView = findViewById(R.id.comment_empty);
		this.backButton.setOnClickListener(new CommentListCloseListener(this));
		this.submitButton.setOnClickListener(new CommentSubmitListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("CommentListActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loading on every resume also refreshes the comments when the user comes back, for
		// example from LoginActivity after logging in.
		loadComments();
		MobclickAgent.onPageStart("CommentListActivity");
	}

	@Override
	public void onStop() {
		super.onStop();
		this.requestManager.cancelAll(this);
	}
}
