/*
 * Callback for CommentToolbar.loadComments. On failure it shows the exception's error_msg in a
 * short toast. On success it reads the comment total and the topic id from the response and hands
 * them to toolbar children found by id. The response is cast without a check, so it must be a
 * TopicLoadResp.
 */
package com.sohu.cyan.android.sdk.ui.toolbar;

import android.widget.Toast;

import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

/**
 * 话题加载回调，更新评论数并绑定按钮事件
 *
 */
final class TopicLoadListener implements CyanRequestListener {
    final CommentToolbar owner;
    final String sourceId;
    final String title;

    TopicLoadListener(CommentToolbar owner, String sourceId, String title) {
        this.owner = owner;
        this.sourceId = sourceId;
        this.title = title;
    }

    @Override
    public final void onRequestFailed(CyanException e) {
        Toast.makeText(owner.getContext(), e.error_msg, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public final void onRequestSucceeded(Object response) {
        TopicLoadResp resp = (TopicLoadResp) response;
        // All three lookups must find their views inside the owning toolbar, or the calls below
        // throw a NullPointerException.
        SayWordsButton button = (SayWordsButton) owner.findViewById(9002);
        CommentCountView label = (CommentCountView) owner.findViewById(9001);
        CommentIconView icon = (CommentIconView) owner.findViewById(9004);

        label.setText(String.valueOf(resp.cmt_sum));
        button.bindEditCommentId(resp.topic_id);
        // The icon is bound with the sourceId and title that were captured when the load started.
        icon.bindCommentClick(sourceId, title);
    }
}
