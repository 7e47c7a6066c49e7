/*
 * Shows the user's feedback conversation from the Umeng feedback SDK and lets them send more.
 * onCreate wires the input field, the back and send buttons and the scroll listener. It then takes
 * the agent's default conversation, binds a ReplyAdapter to the list and calls syncReplies, which
 * passes a FeedbackSyncListener to the conversation's sync. The activity is attached to
 * ActivityHelper on create and detached on destroy, each time after prepare(). Pause and resume
 * report page and session events to Umeng.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import cn.lorvaria.islandsurvivalbox.util.ActivityHelper;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;

public class FeedBackActivity extends Activity {

	private static final String TAG = FeedBackActivity.class.getName();
	private ListView replyList;
	private FeedbackAgent feedbackAgent;
	Conversation conversation;
	EditText inputText;
	ReplyAdapter adapter;

	/**
	 * Reads conversation, so it may only be called after onCreate has assigned that field.
	 */
	final void syncReplies() {
		FeedbackSyncListener syncListener = new FeedbackSyncListener(this);
		this.conversation.sync(syncListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tooc_feedback);
		this.replyList = (ListView) findViewById(R.id.replylist);
		this.inputText = (EditText) findViewById(R.id.feedback_text);
		this.inputText.setOnFocusChangeListener(new FeedbackHintFocusListener(this));
		findViewById(R.id.feedback_back).setOnClickListener(new FeedbackCloseListener(this));
		findViewById(R.id.sendbtn).setOnClickListener(new FeedbackSubmitListener(this));
		this.replyList.setOnScrollListener(new FeedbackScrollListener(this));
		this.feedbackAgent = new FeedbackAgent(this);
		// Assigned before the adapter is created and before syncReplies, which uses it.
		this.conversation = this.feedbackAgent.getDefaultConversation();
		this.adapter = new ReplyAdapter(this, this);
		this.replyList.setAdapter(this.adapter);
		syncReplies();
		ActivityHelper.prepare();
		ActivityHelper.attach(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityHelper.prepare();
		ActivityHelper.detach(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FeedBackActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FeedBackActivity");
		MobclickAgent.onResume(this);
	}
}
