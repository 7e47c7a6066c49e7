package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.UiTask;
import android.view.View;

final class SearchHideLoadingAction implements UiTask {
    final SearchWebCallback outer;

    SearchHideLoadingAction(SearchWebCallback callback) {
        outer = callback;
    }

    /**
     * Failure path: hides the progress bar and lets the page decide its empty
     * state.
     */
    @Override
    public final void exec() {
        outer.page.progressBar.setVisibility(View.GONE);
        SearchPage.postResultTask(outer.page);
    }
}
