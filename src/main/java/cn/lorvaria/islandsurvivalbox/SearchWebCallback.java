/*
 * Receives the first page of a search and hands the UI work to the page's handler: a
 * SearchListLoadAction on success, a SearchHideLoadingAction on failure.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import java.util.List;

import cn.lorvaria.islandsurvivalbox.webinterface.DataCallback;

final class SearchWebCallback implements DataCallback {
    final SearchPage page;

    SearchWebCallback(SearchPage page) {
        this.page = page;
    }

    @Override
    public final void onFailure() {
        // Message.obtain takes a message from Android's pool instead of allocating a new one.
        Message message = Message.obtain();
        message.obj = new SearchHideLoadingAction(this);
        page.handler.sendMessage(message);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is an array: slot 0 holds the list, and slot 1 holds the flag that lets
        // scrolling ask for another page.
        page.firstLoad = ((Boolean) ((Object[]) obj)[1]).booleanValue();
        final List newsData = (List) ((Object[]) obj)[0];
        Message message = Message.obtain();
        message.obj = new SearchListLoadAction(this, newsData);
        page.handler.sendMessage(message);
    }
}
