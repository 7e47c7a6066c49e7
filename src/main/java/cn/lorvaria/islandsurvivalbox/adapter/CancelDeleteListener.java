/*
 * Handles the cancel button of the delete-comment dialog by only dismissing it; no request is
 * sent.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener {
	final DeleteClickListener parent;

	CancelDeleteListener(DeleteClickListener deleteClickListener) {
        this.parent = deleteClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}
}
