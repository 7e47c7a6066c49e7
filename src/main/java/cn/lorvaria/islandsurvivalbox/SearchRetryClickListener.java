/*
 * Retry handler for the network-error hint. It fades the hint's close button, shows the list again
 * and reloads the list.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.AnimationHelper;

final class SearchRetryClickListener implements View.OnClickListener {
    final SearchPage page;

    SearchRetryClickListener(SearchPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        AnimationHelper.playFadeIn(page.hintCloseButton, page);
        page.resultList.setVisibility(View.VISIBLE);
        // This is cleared so that a second failure can add the hint view again in
        // SearchNetErrorAction.
        page.isLoading = false;
        SearchPage.requestList(page);
    }
}
