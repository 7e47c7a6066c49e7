/*
 * Receives the SDK's result for a like request. On success it shows the returned count, disables
 * the button, swaps its background to the checked drawable, records "count" and "liked" in the
 * row's map and shows a toast from the adapter's activity. A failure changes nothing.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.widget.Toast;

import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.CommentActionResp;

import cn.lorvaria.islandsurvivalbox.R;

final class LikeResultListener implements CyanRequestListener {
	final LikeActionListener likeListener;
	private final CommentViewHolder holder;

	LikeResultListener(LikeActionListener likeListener, CommentViewHolder holder) {
		this.likeListener = likeListener;
		this.holder = holder;
	}

	@Override
	public final void onRequestFailed(CyanException e) {
	}

	@Override
	public final void onRequestSucceeded(Object obj) {
		CommentActionResp resp = (CommentActionResp) obj;
		// The count is converted to a String first, because TextView.setText with an int looks up
		// a string resource with that id.
		this.holder.getLikeCountView().setText(
				new StringBuilder(String.valueOf(resp.count))
						.toString());
		this.holder.getLikeButton().setClickable(false);
		this.holder.getLikeButton().setBackgroundResource(R.drawable.dz_checked);
		// Kept in the row's map as well, since the list binds the row from it again.
		likeListener.dataMap.put("count", resp.count);
		likeListener.dataMap.put("liked", true);
		Toast.makeText(likeListener.likeListener.adapter.activity,
				"点赞成功", Toast.LENGTH_SHORT).show();
	}
}
