package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;

final class LoadMoreClickListener implements View.OnClickListener {
	private final NewsListHcbPage page;

	LoadMoreClickListener(NewsListHcbPage page) {
		this.page = page;
	}

	public void onClick(View v) {
		ToastUtils.show(page.getApplicationContext(), "加载");
		// The next page; false makes the success task append rather than replace the list.
		page.page++;
		new NewsListLoadTask(page, false).execute();
	}
}
