/*
 * Validates and sends a reply from the detail page, or opens the login screen when no user id is
 * stored.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.usemanager.LoginActivity;
import cn.lorvaria.islandsurvivalbox.util.StringUtils;
import cn.lorvaria.islandsurvivalbox.util.TDevice;
import cn.lorvaria.islandsurvivalbox.util.ToastUtils;

final class ReplySubmitListener implements View.OnClickListener {
    final BbsDetailPage page;

    ReplySubmitListener(BbsDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        // A uid of -1, which is the default when the preference is missing, counts as not logged
        // in.
        int uid = page.preferences.getInt("uid", -1);
        if (uid != -1) {
            page.replyText = page.inputEdit.getText().toString();
            if (StringUtils.isEmpty(page.replyText)) {
                ToastUtils.show(page, "请输入回复内容!");
            } else if (page.replyText.length() > 200) {
                ToastUtils.show(page, "回复内容长度超过限制，最多为200个字符");
            } else {
                // replyText is stored on the page before sendReply is called with the page.
                BbsDetailPage.sendReply(page);
                TDevice.hideSoftKeyboard(page.getCurrentFocus());
            }

        } else {
            // Not logged in
            page.startActivity(new Intent(page, LoginActivity.class));
        }
    }
}
