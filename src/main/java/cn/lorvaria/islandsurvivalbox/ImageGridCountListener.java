/*
 * Keeps the confirm button label in step with the selection: each count change rewrites it as a
 * fixed prefix followed by the count in parentheses, so 3 gives "(3)".
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.adapter.SelectionCountListener;

final class ImageGridCountListener implements SelectionCountListener {

	ImageGridCountListener(ImageGridPage page) {
		activity = page;
	}

	final ImageGridPage activity;

	@Override
	public void onCountChanged(int count) {
		activity.confirmButton.setText("\u5B8C\u6210(" + count + ")");
	}

}
