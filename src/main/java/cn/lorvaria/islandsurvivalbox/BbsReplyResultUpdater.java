/*
 * Acts on the result of a reply submission. result[0] is an Integer status and result[1] is the
 * server's message text.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class BbsReplyResultUpdater implements UiTask {
    final BbsReplyResponseListener listener;
    private final Object[] result;

    BbsReplyResultUpdater(BbsReplyResponseListener listener, Object[] result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void exec() {
        int status = (Integer) result[0];
        String info = (String) result[1];
        // With status 1, a new BbsReplyPage is started with the same pid and tid and the stored
        // uid and user name, and this instance finishes.
        if (status == 1) { // 回复成功
            Intent intent = new Intent(listener.page, BbsReplyPage.class);
            intent.putExtra("pid", listener.page.pid);
            intent.putExtra("tid", listener.page.tid);
            intent.putExtra("uid", listener.page.prefs.getInt("uid", -1));
            intent.putExtra("username", listener.page.prefs.getString("userName", ""));
            listener.page.startActivity(intent);
            listener.page.finish();
        }
        // Status -1 shows a fixed failure toast. Any other status, including 1, toasts the
        // server's message.
        if (status == -1) {
            ToastUtils.show(listener.page, "回复失败请查明具体原因!");
        } else {
            ToastUtils.show(listener.page, info);
        }
    }
}
