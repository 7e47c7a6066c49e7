/*
 * Submits a reply only when a user id is stored. It reads the edit text into page.replyContent,
 * rejects empty content with a toast, and otherwise calls submitComment. Without a stored uid it
 * opens the login screen instead.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.usemanager.LoginActivity;
import cn.lorvaria.islandsurvivalbox.util.StringUtils;
import cn.lorvaria.islandsurvivalbox.util.ToastUtils;

final class BbsReplySubmitListener implements View.OnClickListener {
    final BbsReplyPage page;

    BbsReplySubmitListener(BbsReplyPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (page.prefs.getInt("uid", -1) != -1) {

            // replyContent is set here because BbsReplyPostRequest reads it when it builds the
            // form.
            page.replyContent = page.replyEdit.getText().toString();
            if (StringUtils.isEmpty(page.replyContent)) {
                ToastUtils.show(page, "请输入回复内容!");
            } else {
                BbsReplyPage.submitComment(page);
            }

        } else {
            Intent intent = new Intent(page, LoginActivity.class);
            page.startActivity(intent);
        }
    }
}
