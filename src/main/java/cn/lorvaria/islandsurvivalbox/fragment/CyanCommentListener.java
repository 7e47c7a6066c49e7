/*
 * Receives the result of a comment-topic load and fills the comment fragment. On success it stores
 * the topic id in the static ResCommentFragment.topicId and rebuilds commentList from the returned
 * comments. It then shows either the empty view or a new CommentAdapter. On failure it only swaps
 * the progress bar for the list.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.view.View;

import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.util.List;

import cn.lorvaria.islandsurvivalbox.adapter.CommentAdapter;

final class CyanCommentListener implements CyanRequestListener {
    
    CyanCommentListener(ResCommentFragment resCommentFragment)
    {
        fragment = resCommentFragment;
    }

    /**
     * On failure, earlier comments stay in place.
     */
    public final void onRequestFailed(CyanException e)
    {
        fragment.listView.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.GONE);
    }

    public final void onRequestSucceeded(Object response)
    {
        TopicLoadResp topicResp = (TopicLoadResp)response;
        // This field is static, so the last loaded topic id is shared by every ResCommentFragment;
        // it is also the id handed to the adapter below.
        ResCommentFragment.topicId = topicResp.topic_id;
        fragment.progressBar.setVisibility(View.GONE);
        List comments = topicResp.comments;
        // The list is cleared before filling, so a success replaces earlier comments. A null
        // comments list leaves commentList empty.
        fragment.commentList.clear();
        if(comments != null)
        {
            for(Comment comment : (List<Comment>)comments)
            {
                // comments that cannot be converted are skipped
                if(ResCommentFragment.commentToMap(fragment, comment) != null)
                    fragment.commentList.add(ResCommentFragment.commentToMap(fragment, comment));
            }
        }

        if(fragment.commentList == null || fragment.commentList.size() == 0)
        {
            // On an empty result only the empty view is set; the list's visibility and current
            // adapter are left as they were.
            fragment.listView.setEmptyView(fragment.emptyView);
            return;
        } else
        {
            FragmentActivity fragmentActivity = fragment.getActivity();
            List list = fragment.commentList;
            ListView listView = fragment.listView;
            String articleId = fragment.articleId;
            long topicId = ResCommentFragment.topicId;
            // The adapter gets the rebuilt list, the list view and the topic id just stored.
            CommentAdapter commentAdapter = new CommentAdapter(fragmentActivity, list, listView, topicId);
            fragment.listView.setAdapter(commentAdapter);
            fragment.listView.setVisibility(View.VISIBLE);
            fragment.progressBar.setVisibility(View.GONE);
            return;
        }
    }

    final ResCommentFragment fragment;
}
