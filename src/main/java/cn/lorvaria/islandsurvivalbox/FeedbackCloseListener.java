/*
 * Click handler that finishes the FeedBackActivity it holds, so the attached view closes the
 * feedback screen.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class FeedbackCloseListener implements View.OnClickListener
{
    final FeedBackActivity activity;

    FeedbackCloseListener(FeedBackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
