/*
 * Shows the loaded saved entries. It hides the progress bar, builds a CollectAdapter over dataList
 * and the list view, and toggles the empty text by whether any entries exist.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.adapter.CollectAdapter;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class CollectListLoadUpdater implements UiTask {
    final CollectListLoadTask task;

    CollectListLoadUpdater(CollectListLoadTask task) {
        this.task = task;
    }

    @Override
    public final void exec() {
        task.page.progressBar.setVisibility(View.GONE);
        task.page.adapter = new CollectAdapter(task.page, task.page.dataList,
                task.page.listView);
        task.page.listView.setAdapter(task.page.adapter);
        // dataList must not be null here. The load task assigns it before posting this updater.
        if (task.page.dataList.size() > 0) {
            task.page.emptyText.setVisibility(View.GONE);
        } else {
            task.page.emptyText.setVisibility(View.VISIBLE);
        }
    }
}
