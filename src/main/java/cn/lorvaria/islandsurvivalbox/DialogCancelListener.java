/*
 * Dialog button listener that only dismisses its dialog; it serves as the negative button of the
 * gift delete confirmation.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.DialogInterface;

final class DialogCancelListener
	implements android.content.DialogInterface.OnClickListener
{

	DialogCancelListener(GiftActionDialogListener parent)
	{
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

	final GiftActionDialogListener parent;
}
