/*
 * Text watcher for the search box of the news list page; only afterTextChanged acts, refilling the
 * page's list through a new load task.
 */
package cn.lorvaria.islandsurvivalbox;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reloads on every edit. Non-empty text restarts at page 1 with the newly encoded keyword.
 */
final class HcbSearchWatcher implements TextWatcher {
	private final NewsListHcbPage page;

	HcbSearchWatcher(NewsListHcbPage page) {
		this.page = page;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public void afterTextChanged(Editable s) {
		String str = s.toString();
		// Empty text clears the list and reloads, but leaves page and keyword as they were, so the
		// reload reuses the previous keyword and page number.
		if (str != null && !str.equals("")) {

			page.page = 1;
			page.news.clear();
			page.keyword = NewsListHcbPage.urlEncode(str);
			new NewsListLoadTask(page, true).execute();
		} else {
			page.news.clear();
			new NewsListLoadTask(page, true).execute();
		}
	}
}
