/*
 * Click handler that empties the search field and puts back its fixed search prompt.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class SearchClearClickListener implements View.OnClickListener {
    final SearchPage page;

    SearchClearClickListener(SearchPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        page.searchInput.setText("");
        // The hint is set again because it may have been blanked while the field had focus.
        page.searchInput.setHint("请输入游戏名称搜索");
    }
}
