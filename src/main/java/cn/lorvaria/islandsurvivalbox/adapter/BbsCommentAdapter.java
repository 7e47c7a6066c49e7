/*
 * Backs a list of comments under one thread and post: each row shows author, relative time and
 * text, and a delete icon appears only on rows written by the user name saved in preferences.
 * Tapping that icon starts a chain: DeleteClickListener asks for confirmation,
 * ConfirmDeleteListener queues a DeleteRequest, and DeleteResponseListener hands a DeleteResult to
 * this adapter's handler, which removes the row from the shared comments list.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.MainApplication;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.Comment;
import cn.lorvaria.islandsurvivalbox.util.MainHandler;
import cn.lorvaria.islandsurvivalbox.util.StringUtils;
import com.android.volley.RequestQueue;

import java.util.List;

/**
 * 消息回复适配器
 */
public final class BbsCommentAdapter extends BaseAdapter {

	Context context;

	/**
	 * Held by reference, not copied, so a removal by DeleteResult also changes the caller's list.
	 */
	List<Comment> comments;

	/**
	 * Bound to the main looper so delete results are handled on the UI thread.
	 */
	Handler handler;

	RequestQueue requestQueue;

	/**
	 * tid and pid go into the delete URL built by ConfirmDeleteListener.
	 */
	int tid;

	int pid;

	private SharedPreferences prefs;

	public BbsCommentAdapter(Activity context, List<Comment> comments, int tid,
			int pid) {
		this.context = context;
		this.comments = comments;
		this.tid = tid;
		this.pid = pid;
		this.handler = new MainHandler(Looper.getMainLooper());
		requestQueue = MainApplication.queue;
		prefs = this.context.getSharedPreferences(
				"islandsurvivalbox", Activity.MODE_PRIVATE);
	}

	public int getCount() {
		return comments != null ? comments.size() : 0;
	}

	public Object getItem(int position) {
		return comments != null ? comments.get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Comment comment = comments.get(position);
		// A new row is inflated on every call and convertView is not reused, so the GONE branch
		// below has no old listener to clear.
		View view = View.inflate(context, R.layout.comment_item, null);
		TextView mAuthor = (TextView) ViewHolderUtils.findView(view, R.id.comment_item_author);
		TextView mPublishTime = (TextView) ViewHolderUtils.findView(view, R.id.comment_item_publish_time);
		TextView mMessageContent = (TextView) ViewHolderUtils.findView(view, R.id.comment_item_message);
		ImageView iv_delete = (ImageView) ViewHolderUtils.findView(view, R.id.img_comment_item_delete);

		mAuthor.setText(comment.getAuthor());

		mPublishTime.setText(StringUtils.friendly_time(comment.getDateline()));
		mMessageContent.setText(comment.getComment());
		// A missing userName preference falls back to the empty string, which matches only
		// comments with an empty author.
		if(comment.getAuthor().equals(prefs.getString("userName", ""))){
			iv_delete.setVisibility(View.VISIBLE);
			iv_delete.setOnClickListener(new DeleteClickListener(this, comment, position));
		}else{
			iv_delete.setVisibility(View.GONE);
		}
		return view;
	}
}
