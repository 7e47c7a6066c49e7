/*
 * Hides both the emoji and image grids whenever the content view is touched.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.MotionEvent;
import android.view.View;

// 隐藏所有工作区
final class ContentTouchListener implements View.OnTouchListener {
	final BbsFatiePage page;

	ContentTouchListener(BbsFatiePage page) {
		this.page = page;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		this.page.emojiGrid.setVisibility(View.GONE);
		this.page.imageGrid.setVisibility(View.GONE);
		// Returning false leaves the event unconsumed, so the view's own touch handling, such as
		// cursor placement, still runs.
		return false;
	}
}
