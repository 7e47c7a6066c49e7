package cn.lorvaria.islandsurvivalbox;

import android.text.Editable;
import android.text.TextWatcher;

final class NewsListSearchWatcher implements TextWatcher {
	private final NewsListPage page;

	NewsListSearchWatcher(NewsListPage page) {
		this.page = page;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * Every edit restarts loading as a refresh from page 1, non-empty text with the encoded
	 * keyword.
	 */
	public void afterTextChanged(Editable s) {
		String str = s.toString();
		if (str != null && !str.equals("")) {
			page.news.clear();
			page.page = 1;
			page.keyword = NewsListPage
					.urlEncode(str);
			new NewsListPageLoadTask(page, true).execute();
		} else {
			// Empty text drops the keyword and reloads the whole column.
			page.page = 1;
			page.keyword = "";
			page.news.clear();
			new NewsListPageLoadTask(page, true).execute();
		}
	}
}
