package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class HintFocusListener implements View.OnFocusChangeListener {
	private final NewsListPage page;

	HintFocusListener(NewsListPage page) {
		this.page = page;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		// Hide the hint while focused, keeping it in the tag to restore later
		if (!hasFocus) {
			// Relies on an earlier focus gain having stored the hint in the tag.
			page.searchInput.setHint(page.searchInput.getTag().toString());
		} else {
			String hint = page.searchInput.getHint().toString();
			page.searchInput.setTag(hint);
			page.searchInput.setHint("");
		}
	}
}
