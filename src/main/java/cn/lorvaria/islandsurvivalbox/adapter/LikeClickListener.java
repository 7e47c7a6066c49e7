/*
 * First step of the like chain: a tap plays ViewFadeUtils.animateAndThen on the button and then
 * runs a LikeActionListener that carries this listener, the row's map and its holder.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ViewFadeUtils;

import java.util.HashMap;

final class LikeClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	private final HashMap dataMap;
	private final CommentViewHolder holder;

	LikeClickListener(CommentAdapter adapter,
			HashMap dataMap, CommentViewHolder holder) {
		this.adapter = adapter;
		this.dataMap = dataMap;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		ViewFadeUtils.animateAndThen(view, new LikeActionListener(this,
				this.dataMap, this.holder));
	}
}
