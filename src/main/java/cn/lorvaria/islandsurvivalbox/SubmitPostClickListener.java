/*
 * Reads the title and content from the form and checks them. The post is submitted only if every
 * check passes; otherwise the first failing check shows its toast.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.StringUtils;
import cn.lorvaria.islandsurvivalbox.util.ToastUtils;

final class SubmitPostClickListener implements View.OnClickListener {
	final BbsFatiePage page;

	SubmitPostClickListener(BbsFatiePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {

		this.page.titleText = this.page.titleEdit.getText().toString();
		this.page.contentText = this.page.contentEditor.getText().toString();

		// Checks run in order: title present, title at most 30 chars, content present, content at
		// most 500. For example, a 31-char title stops before the content is checked.
		if (StringUtils.isEmpty(this.page.titleText)) {
			ToastUtils.show(page, "请输入标题!");
		} else if (this.page.titleText.length() > 30) {
			ToastUtils.show(page, "标题最多为30个字符");
		} else if (StringUtils.isEmpty(this.page.contentText)) {
			ToastUtils.show(page, "请输入内容!");
		} else if (this.page.contentText.length() > 500) {
			ToastUtils.show(page, "内容长度超过限制，最多为500个字符");
		} else {
			BbsFatiePage.submitPost(this.page);
		}
	}
}
