/*
 * Click handler set by SayWordsButton.bindEditCommentId: a tap opens CyanSdk's comment editor for
 * the stored topicId, using the button's context and passing 0L and null as the remaining
 * arguments.
 */
package com.sohu.cyan.android.sdk.ui.toolbar;

import android.view.View;

import com.sohu.cyan.android.sdk.api.CyanSdk;

final class EditCommentClickListener implements View.OnClickListener {
    final SayWordsButton owner;
    final long topicId;

    EditCommentClickListener(SayWordsButton owner, long topicId) {
        this.owner = owner;
        this.topicId = topicId;
    }

    @Override
    public final void onClick(View v) {
        CyanSdk.getInstance(owner.getContext()).editComment(
                owner.getContext(), topicId, 0L, null);
    }
}
