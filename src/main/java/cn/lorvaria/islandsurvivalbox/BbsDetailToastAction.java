/*
 * UI task that shows a long toast on the detail page saying that a reply failed and asking the
 * user to check the network connection.
 */
package cn.lorvaria.islandsurvivalbox;

import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class BbsDetailToastAction implements UiTask {
    final BbsDetailPage page;

    BbsDetailToastAction(BbsDetailPage page) {
        this.page = page;
    }

    /**
     * Fixed message, shown long.
     */
    @Override
    public final void exec() {
        Toast.makeText(page, "回复失败，请检查网络是否正常",
                Toast.LENGTH_LONG).show();
    }
}
