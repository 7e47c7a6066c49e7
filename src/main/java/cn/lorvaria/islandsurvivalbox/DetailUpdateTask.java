/*
 * Everything is read from the BbsDetailPage reached through parent.parent, whose bbsList holds the
 * floors of the latest load. The refresh flag picks the path: either the header plus a new
 * BbsReplyAdapter with a bottom listener, or appending bbsList to the existing adapter. Both paths
 * then update pageNumber and hasMore.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.adapter.BbsReplyAdapter;
import cn.lorvaria.islandsurvivalbox.data.BbsData;
import cn.lorvaria.islandsurvivalbox.util.AvatarLoader;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Shows a loaded page of floors: page 1 fills the header from the opening post and restarts the
 * list; later pages are appended.
 */
final class DetailUpdateTask implements UiTask {
    final DetailPageResponseListener parent;

    DetailUpdateTask(DetailPageResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public final void exec() {
        BbsDetailPage page = parent.parent.page;
        if (parent.parent.refresh) {
            // Every entry whose getFirst returns 1 writes the header, so the last match wins; with
            // no match the header keeps its old text.
            for (BbsData data : page.bbsList) {
                if (data.getFirst() == 1) {
                    page.titleText.setText(data.getSubject());
                    page.authorText.setText(data.getAuthor());
                    page.timeText.setText(data.getDateline());
                    page.contentWebView.loadDataWithBaseURL(null, data.getMessage(), "text/html", "utf-8", null);
                    // Appending an empty string hands setText a String rather than the raw floor
                    // value.
                    page.floorText.setText(data.getFloor() + "");
                    page.replyCountText.setText(data.getReplies());
                    AvatarLoader.load(page.avatarImage, data.getAuthoricon());
                }
            }
            // Once only, below the list's own pull-down row.
            page.listView.removeHeaderView(page.headerView);
            page.listView.addHeaderView(page.headerView);
            // The adapter gets its own copy of bbsList, and later loads add their bbsList to that
            // copy in the append branch.
            page.replyAdapter = new BbsReplyAdapter(page, new ArrayList<BbsData>(page.bbsList), page.topicId);
            page.listView.setAdapter(page.replyAdapter);
            page.listView.setDropDownStyle(true);
            page.listView.setOnBottomStyle(true);
            // The bottom listener holds this task so that its click can reach the page through the
            // parent chain.
            page.listView.setOnBottomListener(new DetailLoadMoreListener(this));
            page.listView.onDropDownComplete("更新于" + new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date()));
        } else {
            page.replyAdapter.list.addAll(page.bbsList);
            page.replyAdapter.notifyDataSetChanged();
            page.listView.onBottomComplete();
        }
        // pageNumber only advances when this load returned floors, so an empty result keeps the
        // same page for the next request.
        if (!page.bbsList.isEmpty()) {
            page.pageNumber++;
        }
        page.listView.setHasMore(page.hasMore);
        page.progressBar.setVisibility(View.GONE);
    }
}
