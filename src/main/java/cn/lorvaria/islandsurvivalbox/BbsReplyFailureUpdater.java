/*
 * UI task that shows a long toast saying the comment failed and asking the user to check the
 * network.
 */
package cn.lorvaria.islandsurvivalbox;

import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class BbsReplyFailureUpdater implements UiTask {
    final BbsReplyPage page;

    BbsReplyFailureUpdater(BbsReplyPage page) {
        this.page = page;
    }

    @Override
    public void exec() {
        Toast.makeText(
                page,
                "评论失败，请检查网络是否正常",
                Toast.LENGTH_LONG).show();
    }
}
