/*
 * Handles a failed reply-list load on the reply page. It hides the progress bar, shows the loading
 * layout again and toasts a prompt to check the network.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class BbsReplyLoadErrorListener implements Response.ErrorListener {
    final BbsReplyLoadTask task;

    BbsReplyLoadErrorListener(BbsReplyLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        task.page.progressBar.setVisibility(View.GONE);
        task.page.loadingLayout.setVisibility(View.VISIBLE);
        ToastUtils.show(task.page, "请检查网络是否连接正常");
    }
}
