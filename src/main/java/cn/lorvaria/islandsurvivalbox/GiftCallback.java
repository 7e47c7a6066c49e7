/*
 * Receives the gift-detail load result and forwards it through the activity's handler. A failure
 * posts a NetworkErrorTask, and a success stores the GiftData on the activity and posts a
 * ShowGiftTask.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.data.GiftData;
import cn.lorvaria.islandsurvivalbox.webinterface.DataCallback;

final class GiftCallback implements DataCallback
{
    final GiftDetailActivity activity;

    GiftCallback(GiftDetailActivity detailActivity)
    {
        activity = detailActivity;
    }

    @Override
    public final void onFailure()
    {
        Message message = Message.obtain();
        message.obj = new NetworkErrorTask(this);
        activity.handler.sendMessage(message);
    }

    @Override
    public final void onSuccess(Object data)
    {
        // giftData is set before posting, so ShowGiftTask and later CardSuccessTask can read it.
        // The cast throws if any other type arrives.
        activity.giftData = (GiftData) data;
        Message message = Message.obtain();
        message.obj = new ShowGiftTask(this);
        activity.handler.sendMessage(message);
    }
}
