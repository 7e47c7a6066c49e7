/*
 * Receives a further page of search results. It records the result's slot-1 flag in firstLoad and
 * posts a LoadMoreAppendAction through the page's handler, which changes the list. Failures are
 * ignored.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.webinterface.DataCallback;

final class LoadMoreWebCallback implements DataCallback {
    final SearchPage page;

    LoadMoreWebCallback(SearchPage page) {
        this.page = page;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(Object result) {
        // This is set before the post, so the flag is already current when the append task reads
        // it.
        page.firstLoad = ((Boolean) ((Object[]) result)[1]).booleanValue();
        Message message = Message.obtain();
        message.obj = new LoadMoreAppendAction(this, result);
        page.handler.sendMessage(message);
    }
}
