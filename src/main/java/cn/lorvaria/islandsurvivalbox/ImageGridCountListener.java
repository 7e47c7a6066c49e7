package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.adapter.SelectionCountListener;

final class ImageGridCountListener implements SelectionCountListener {

	ImageGridCountListener(ImageGridPage page) {
		activity = page;
	}

	final ImageGridPage activity;

	@Override
	public void onCountChanged(int i) {
		// Relabels the confirm button with the current selection count in parentheses.
		activity.confirmButton.setText((new StringBuilder("\u5B8C\u6210(")).append(i)
				.append(")").toString());
	}

}
