/*
 * Hides the search box's hint while the box has focus and puts it back when focus is lost; the
 * hint text is kept in the view's tag in between.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class HcbHintFocusListener implements View.OnFocusChangeListener {
	final NewsListHcbPage page;

	HcbHintFocusListener(final NewsListHcbPage page) {
		this.page = page;
	}

	@Override
	public final void onFocusChange(final View v, final boolean hasFocus) {
		if (!hasFocus) {
			// Needs the tag stored by an earlier focus gain.
			page.searchInput.setHint(page.searchInput.getTag().toString());
		} else {
			final String s = page.searchInput.getHint().toString();
			page.searchInput.setTag(s);
			page.searchInput.setHint("");
		}
	}
}
