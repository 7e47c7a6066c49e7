/*
 * Sync callback for the feedback conversation. When a sync finishes it tells the activity's
 * adapter to redraw, and ReplyAdapter then re-reads the conversation's reply list. Developer
 * replies handed to onReceiveDevReply are ignored here.
 */
package cn.lorvaria.islandsurvivalbox;

import java.util.List;

final class FeedbackSyncListener implements com.umeng.fb.model.SyncListener
{
    final FeedBackActivity activity;

    FeedbackSyncListener(FeedBackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSyncDone()
    {
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onReceiveDevReply(List<com.umeng.fb.model.DevReply> list)
    {
    }
}
