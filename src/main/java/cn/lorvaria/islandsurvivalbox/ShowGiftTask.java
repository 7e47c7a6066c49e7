/*
 * UI task posted by GiftCallback once giftData is stored. It reveals the content, reward and intro
 * sections, hides the loading bar, then fills the detail views through
 * GiftDetailActivity.showDetail.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class ShowGiftTask implements UiTask
{
    final GiftCallback callback;

    ShowGiftTask(GiftCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void exec()
    {
        callback.activity.contentLayout.setVisibility(View.VISIBLE);
        callback.activity.rewardLayout.setVisibility(View.VISIBLE);
        callback.activity.introLayout.setVisibility(View.VISIBLE);
        callback.activity.loadingBar.setVisibility(View.GONE);
        GiftDetailActivity.showDetail(callback.activity);
    }
}
