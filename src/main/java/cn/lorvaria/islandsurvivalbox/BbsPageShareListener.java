/*
 * Opens the system share chooser with a plain-text subject and a message recommending the forum,
 * linked by page.forumId.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;

final class BbsPageShareListener implements View.OnClickListener {
    final BbsPage page;

    BbsPageShareListener(BbsPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);

        share.setType("text/plain");

        share.putExtra(Intent.EXTRA_SUBJECT, "分享");
        // The link ends with the board's forumId, so each board shares its own forum page.
        share.putExtra(Intent.EXTRA_TEXT,
                "我在乐玩网（lewan.example）发现了炉石传说论坛讨论，觉得很好，推荐一下！http://bbs.lewan.example/forum-"
                        + page.forumId + "-1.html");
        page.startActivity(Intent.createChooser(share, "炉石传说盒子"));
    }
}
