package cn.lorvaria.islandsurvivalbox;

import java.util.List;

final class FeedbackSyncListener implements com.umeng.fb.model.e
{
    final FeedBackActivity activity;

    FeedbackSyncListener(FeedBackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a()
    {
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void a(List<com.umeng.fb.model.f> list)
    {
    }
}
