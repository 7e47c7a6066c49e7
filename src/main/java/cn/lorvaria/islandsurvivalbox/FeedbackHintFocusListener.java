package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class FeedbackHintFocusListener implements View.OnFocusChangeListener
{
    final FeedBackActivity activity;

    FeedbackHintFocusListener(FeedBackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean flag)
    {
        if (!flag)
        {
            activity.inputText.setHint(activity.inputText.getTag().toString());
        } else
        {
            String s = activity.inputText.getHint().toString();
            activity.inputText.setTag(s);
            activity.inputText.setHint("");
        }
    }
}
