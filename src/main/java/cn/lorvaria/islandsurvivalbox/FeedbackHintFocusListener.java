/*
 * Hides the feedback input's hint while the field has focus and puts it back when focus leaves.
 * The hint text is kept in the view's tag in between.
 */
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
    public final void onFocusChange(View view, boolean hasFocus)
    {
        if (!hasFocus)
        {
            // Precondition: the focus-gain branch has run at least once, because the restored hint
            // comes only from the tag that branch sets.
            activity.inputText.setHint(activity.inputText.getTag().toString());
        } else
        {
            String hint = activity.inputText.getHint().toString();
            activity.inputText.setTag(hint);
            activity.inputText.setHint("");
        }
    }
}
