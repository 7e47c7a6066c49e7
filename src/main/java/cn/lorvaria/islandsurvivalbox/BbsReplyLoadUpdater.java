/*
 * The task's refresh flag chooses the path. With refresh set, it fills the header from bbsData,
 * replaces the contents of commentList, and installs a fresh adapter and bottom listener before
 * ending the pull-down. Without it, it appends to commentList and ends the bottom load. Both paths
 * then update the page counter and hasMore.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.adapter.BbsCommentAdapter;
import cn.lorvaria.islandsurvivalbox.data.Comment;
import cn.lorvaria.islandsurvivalbox.util.AvatarLoader;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Shows a loaded page of comments under the post: page 1 fills the header and restarts the list;
 * later pages are appended. result is {next, post, comments}.
 */
final class BbsReplyLoadUpdater implements UiTask {
    final BbsReplyLoadResponseListener listener;
    private final Object[] result;

    BbsReplyLoadUpdater(BbsReplyLoadResponseListener listener, Object[] result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void exec() {
        BbsReplyPage page = listener.task.page;
        // Only the third element of result is read here, and the cast to a list of Comment is
        // unchecked.
        List<Comment> comments = (List<Comment>) result[2];
        if (listener.task.refresh) {
            // A null bbsData leaves the header texts as they were, but the list below is still
            // rebuilt.
            if (page.bbsData != null) {
                AvatarLoader.load(page.headerAvatar, page.bbsData.getAuthoricon());
                page.headerNameText.setText(page.bbsData.getAuthor());
                page.headerTimeText.setText(page.bbsData.getDateline());
                page.contentWebView.loadDataWithBaseURL(null, page.bbsData.getMessage(), "text/html", "utf-8", null);
            }
            // Once only, below the list's own pull-down row.
            page.listView.removeHeaderView(page.headerView);
            page.listView.addHeaderView(page.headerView);
            page.commentList.clear();
            page.commentList.addAll(comments);
            // The new adapter wraps the same commentList object, so the append branch only needs
            // notifyDataSetChanged.
            page.adapter = new BbsCommentAdapter(page, page.commentList, page.tid, page.pid);
            page.listView.setAdapter(page.adapter);
            page.listView.setDropDownStyle(true);
            page.listView.setOnBottomStyle(true);
            page.listView.setOnBottomListener(new BbsReplyLoadMoreListener(this));
            page.listView.onDropDownComplete("更新于" + new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date()));
        } else {
            page.commentList.addAll(comments);
            page.adapter.notifyDataSetChanged();
            page.listView.onBottomComplete();
        }
        // An empty result does not advance the counter, so the next load asks for the same page
        // again.
        if (!comments.isEmpty()) {
            page.page++;
        }
        page.listView.setHasMore(page.hasMore);
        page.progressBar.setVisibility(View.GONE);
    }
}
