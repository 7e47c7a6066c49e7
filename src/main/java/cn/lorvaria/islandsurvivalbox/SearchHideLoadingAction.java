package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class SearchHideLoadingAction implements UiTask {
    final SearchWebCallback outer;

    SearchHideLoadingAction(SearchWebCallback callback) {
        outer = callback;
    }

    /**
     * Failure path: hides the progress bar (8 is View.GONE) and lets the page decide its empty
     * state.
     */
    @Override
    public final void exec() {
        outer.page.progressBar.setVisibility(8);
        SearchPage.postResultTask(outer.page);
    }
}
