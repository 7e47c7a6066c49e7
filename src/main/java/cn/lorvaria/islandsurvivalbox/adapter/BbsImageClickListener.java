/*
 * Keeps one tap target for a floor picture. The context, the picture's position and the URL array
 * are all fixed when BbsReplyAdapter builds the row.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.content.Context;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.ImagePreviewActivity;

/**
 * Opens the preview of a floor's pictures at the tapped one.
 */
final class BbsImageClickListener implements View.OnClickListener {
	private final Context context;
	private final int index;
	/**
	 * Every listener of one row holds this same array, so each tap previews the same set.
	 */
	private final String[] urls;

	BbsImageClickListener(Context context, int index, String[] urls) {
		this.context = context;
		this.index = index;
		this.urls = urls;
	}

	@Override
	public final void onClick(View v) {
		ImagePreviewActivity.showImagePreview(context, index, urls);
	}
}
