/*
 * Loads every saved entry from CollectDao on a background thread into page.dataList. It then posts
 * a CollectListLoadUpdater, so the list is shown on the UI thread.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.AsyncTask;
import android.os.Message;

import cn.lorvaria.islandsurvivalbox.dao.CollectDao;

final class CollectListLoadTask extends AsyncTask {
    final CollectListPage page;

    private CollectListLoadTask(CollectListPage page) {
        super();
        this.page = page;
    }

    // Entry point used by the owning page; the marker argument is ignored
    CollectListLoadTask(CollectListPage page, byte unused) {
        this(page);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // getInstance runs with the page as its context before the static queryAll call, and its
        // return value is discarded.
        CollectDao.getInstance(page);
        page.dataList = CollectDao.queryAll();
        Message message = Message.obtain();
        message.obj = new CollectListLoadUpdater(this);
        page.handler.sendMessage(message);
        // dataList is assigned before the updater is posted, so the updater sees the loaded rows.
        return page.dataList;
    }
}
