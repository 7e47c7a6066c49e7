/*
 * Search button handler. It starts a new search from the trimmed field text, or shows a prompt
 * toast when nothing was entered.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;

final class SearchSubmitClickListener implements View.OnClickListener {
    final SearchPage page;

    SearchSubmitClickListener(SearchPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // The text is trimmed, so a field of only spaces counts as empty, e.g. "  " becomes "".
        String str = page.searchInput.getText().toString().trim();
        if (str.equals("")) {
            ToastUtils.show(page, "请输入搜索关键词");
        } else {
            // The list and page index are reset first, so the new keyword's results replace the
            // old ones instead of being added after them.
            page.newsList.clear();
            page.pageIndex = 1;
            page.keyword = SearchPage.urlEncode(str);
            SearchPage.requestList(page);
            InputMethodManager inputManager = (InputMethodManager) page.getSystemService(Context.INPUT_METHOD_SERVICE);
            // isActive is checked so the toggle is skipped when no input method is active.
            if (inputManager.isActive()) {
                // The toggle closes the keyboard left open from typing.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
