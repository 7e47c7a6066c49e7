/*
 * Handles the result of loading a comment topic. On failure it reveals the list and hides the
 * spinner. On success it stores the topic id and converts each comment into the activity's comment
 * items. It then shows them through a CommentAdapter, or sets the empty view when none convert.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.util.List;

import cn.lorvaria.islandsurvivalbox.adapter.CommentAdapter;

final class CommentListRequestListener implements CyanRequestListener {
    final CommentListActivity activity;

    CommentListRequestListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestFailed(CyanException error) {
        activity.commentList.setVisibility(View.VISIBLE);
        activity.loadingBar.setVisibility(View.GONE);

    }

    @Override
    public void onRequestSucceeded(Object response) {
        TopicLoadResp topicResp = (TopicLoadResp) response;
        // topicId is stored before the adapter is built, because the adapter is given it.
        activity.topicId = topicResp.topic_id;

        activity.loadingBar.setVisibility(View.GONE);

        List<Comment> comments = topicResp.comments;

        // Items are cleared first, so a reload replaces the previous comments instead of appending
        // to them.
        activity.commentItems.clear();

        if (comments != null) {
            for (Comment cmt : comments) {
                // Comments whose conversion returns null are skipped. toCommentItem runs again for
                // each comment that is kept.
                if (CommentListActivity.toCommentItem(activity, cmt) != null) {
                    activity.commentItems.add(CommentListActivity.toCommentItem(activity, cmt));
                }
            }
        }
        // When no items remain after conversion, the list gets the empty view and no adapter is
        // set.
        if (activity.commentItems == null || activity.commentItems.size() == 0) {
            activity.commentList.setEmptyView(activity.emptyView);
        } else {
            CommentAdapter adapter = new CommentAdapter(activity, activity.commentItems,
                    activity.commentList, activity.topicId);
            activity.commentList.setAdapter(adapter);
            activity.commentList.setVisibility(View.VISIBLE);
            activity.loadingBar.setVisibility(View.GONE);
        }
    }
}
