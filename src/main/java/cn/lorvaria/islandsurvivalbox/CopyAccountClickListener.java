/*
 * Copies a fixed account text to the clipboard and confirms with a toast saying it was copied to
 * the clipboard.
 */
package cn.lorvaria.islandsurvivalbox;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;

final class CopyAccountClickListener implements View.OnClickListener {
	final AboutActivity activity;

	CopyAccountClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	@TargetApi(11)
	public final void onClick(View v) {
		
		// API 11 added ClipData and the content clipboard, so newer systems use it; older ones
		// fall back to the text-only clipboard from android.text in the else branch.
		if (Build.VERSION.SDK_INT >= 11) {
			ClipboardManager clipboard = ((ClipboardManager) activity
					.getSystemService(Context.CLIPBOARD_SERVICE));
			// "cardNo" is only the clip's label; the pasted text is the second argument.
			clipboard.setPrimaryClip(ClipData.newPlainText("cardNo", "exampleaccount"));
			ToastUtils.show(activity , "已复制到剪贴板");
		} else {
			@SuppressWarnings("deprecation")
			android.text.ClipboardManager clipboard = ((android.text.ClipboardManager) activity
					.getSystemService(Context.CLIPBOARD_SERVICE));
			clipboard.setText("exampleaccount");
			ToastUtils.show(activity , "已复制到剪贴板");
		}
	}
}
