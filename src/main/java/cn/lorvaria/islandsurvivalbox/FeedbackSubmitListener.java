/*
 * Click handler for sending feedback. It trims the input and refuses empty text with a toast.
 * Otherwise it clears the box, adds the text as a user reply, asks the activity to sync replies
 * and hides the soft keyboard.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class FeedbackSubmitListener implements View.OnClickListener
{
    final FeedBackActivity activity;

    FeedbackSubmitListener(FeedBackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // Trimming first means whitespace-only input counts as empty and is refused.
        String content = activity.inputText.getEditableText().toString().trim();
        if (TextUtils.isEmpty(content))
        {
            Toast.makeText(activity, "\u8BF7\u8F93\u5165\u5185\u5BB9\uFF01", Toast.LENGTH_SHORT).show();
        } else
        {
            // The text is already held in content, so clearing the editable before adding the
            // reply loses nothing.
            activity.inputText.getEditableText().clear();
            activity.conversation.addUserReply(content);
            activity.syncReplies();
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService can return null, in which case the keyboard is simply left open.
            if (inputMethodManager != null)
            {
                inputMethodManager.hideSoftInputFromWindow(activity.inputText.getWindowToken(), 0);
                return;
            }
        }
    }
}
