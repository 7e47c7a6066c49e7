package cn.lorvaria.islandsurvivalbox;

import android.content.DialogInterface;

final class DialogCancelListener
	implements android.content.DialogInterface.OnClickListener
{

	DialogCancelListener(GiftActionDialogListener giftactiondialoglistener)
	{
		parent = giftactiondialoglistener;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// Closes the confirmation dialog without deleting.
		dialoginterface.dismiss();
	}

	final GiftActionDialogListener parent;
}
