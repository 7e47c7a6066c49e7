/*
 * Click handler set by CommentIconView.bindCommentClick: a tap opens CyanSdk's comment view for
 * the sourceId and title fixed in this listener, using the icon's context.
 */
package com.sohu.cyan.android.sdk.ui.toolbar;

import android.view.View;

import com.sohu.cyan.android.sdk.api.CyanSdk;

final class ViewCommentClickListener implements View.OnClickListener {
    final CommentIconView owner;
    final String sourceId;
    final String title;

    ViewCommentClickListener(CommentIconView owner, String sourceId, String title) {
        this.owner = owner;
        this.sourceId = sourceId;
        this.title = title;
    }

    @Override
    public final void onClick(View v) {
        CyanSdk.getInstance(owner.getContext()).viewComment(sourceId, title, owner.getContext());
    }
}
