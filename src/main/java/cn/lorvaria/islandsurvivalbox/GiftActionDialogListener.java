/*
 * Handles the choice made in a gift item's action list. Entry 0 copies the gift's card number
 * through the activity. Any other entry opens a confirmation dialog: its positive button deletes
 * the gift, and its negative button dismisses the dialog.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.lorvaria.islandsurvivalbox.data.GiftData;

final class GiftActionDialogListener
	implements android.content.DialogInterface.OnClickListener
{

	GiftActionDialogListener(GiftItemClickListener parent, GiftData gift, int position)
	{
		this.parent = parent;
		this.gift = gift;
		this.position = position;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		if (which == 0)
		{
			parent.activity.copyCardNo(gift);
		} else
		{
			(new AlertDialog.Builder(parent.activity)).setIcon(R.drawable.icon_dialog_alert).setTitle("\u6E29\u99A8\u63D0\u793A").setMessage("\u60A8\u786E\u5B9A\u8981\u5220\u9664\u6B64\u793C\u5305\u5361\u53F7?").setPositiveButton("\u786E\u5B9A", new GiftDeleteConfirmListener(this, gift, position)).setNegativeButton("\u53D6\u6D88", new DialogCancelListener(this)).show();
		}
	}

	final GiftItemClickListener parent;
	private final GiftData gift;
	/**
	 * Raw list position from the item click, header offset included; GiftDeleteConfirmListener
	 * removes that offset.
	 */
	private final int position;
}
