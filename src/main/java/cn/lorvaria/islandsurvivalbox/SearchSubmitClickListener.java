package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;

final class SearchSubmitClickListener implements View.OnClickListener {
    final SearchPage page;

    SearchSubmitClickListener(SearchPage page) {
        this.page = page;
    }

    /**
     * Input is trimmed, so blank or whitespace-only text only shows a toast. Otherwise the results
     * reset to page 1 before the encoded keyword is searched.
     */
    @Override
    public final void onClick(View view) {
        String str = page.searchInput.getText().toString().trim();
        if (str.equals("")) {
            ToastUtils.show(page, "请输入搜索关键词");
        } else {
            page.newsList.clear();
            page.pageIndex = 1;
            page.keyword = SearchPage.urlEncode(str.toString());
            SearchPage.requestList(page);
            InputMethodManager inputManager = (InputMethodManager) page.getSystemService("input_method");
            if (inputManager.isActive()) {
                // Hide flag 2 is HIDE_NOT_ALWAYS; the toggle closes the keyboard left open from
                // typing.
                inputManager.toggleSoftInput(0, 2);
            }
        }
    }
}
