/*
 * Runs after the like button's animation. It sends a DING action for the comment id stored under
 * "commendid" in the row's map, using the adapter's SDK and timestamp, and passes the result to a
 * LikeResultListener bound to the same row holder.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.view.View;

import com.sohu.cyan.android.sdk.api.CyanSdk;

import cn.lorvaria.islandsurvivalbox.util.ViewClickCallback;

import java.util.HashMap;

final class LikeActionListener implements ViewClickCallback {
	final LikeClickListener likeListener;
	final HashMap dataMap;
	private final CommentViewHolder holder;

	LikeActionListener(LikeClickListener likeListener,
			HashMap dataMap, CommentViewHolder holder) {
		this.likeListener = likeListener;
		this.dataMap = dataMap;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		likeListener.adapter.sdk.commentAction(
				likeListener.adapter.timestamp,
				(Long) this.dataMap.get("commendid"),
				CyanSdk.CommentActionType.DING, new LikeResultListener(this, this.holder));
	}
}
