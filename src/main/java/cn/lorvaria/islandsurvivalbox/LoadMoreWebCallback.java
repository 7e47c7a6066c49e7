package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.webinterface.DataCallback;

final class LoadMoreWebCallback implements DataCallback {
    final SearchPage page;

    LoadMoreWebCallback(SearchPage page) {
        this.page = page;
    }

    /**
     * Failures are ignored, so the loading footer stays in place.
     */
    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(Object paramObject) {
        // Set before queueing, so the append action reads the new value when it decides on the
        // footer.
        page.firstLoad = ((Boolean) ((Object[]) paramObject)[1]).booleanValue();
        Message localMessage = Message.obtain();
        localMessage.obj = new LoadMoreAppendAction(this, paramObject);
        page.handler.sendMessage(localMessage);
    }
}
