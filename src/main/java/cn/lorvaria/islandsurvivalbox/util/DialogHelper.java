/*
 * Singleton that fills the MessageDialog got for a context with a title, the message and an OK
 * button routed back to this helper, then shows it. The most recent dialog is kept in a field so
 * onClick can dismiss it; showDialog and the one-argument show only forward to the three-argument
 * show.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.content.Context;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.dialog.MessageDialog;

/**
 * Shows a message in the shared MessageDialog; its OK button closes it.
 */
public final class DialogHelper implements View.OnClickListener
{
	private static final DialogHelper instance = new DialogHelper();
	private MessageDialog dialog;

	public static DialogHelper getInstance()
	{
		return instance;
	}

	public void show(Context context, boolean cancelable, String message)
	{
		dialog = MessageDialog.getInstance(context);
		dialog.setTitleText(context.getString(R.string.dialog_title)).setMessageText(message)
				.setPositiveButtonText(context.getString(R.string.dialog_ok)).setPositiveButtonListener(this);
		// With cancelable true, disableCancel is simply not called here.
		if (!cancelable)
			dialog.disableCancel();
		dialog.show();
	}

	public void showDialog(Context context, boolean cancelable, String message)
	{
		show(context, cancelable, message);
	}

	/** The game to launch is not installed. */
	public void show(Context context)
	{
		show(context, true, context.getString(R.string.game_not_installed));
	}

	@Override
	public void onClick(View v)
	{
		// Dismisses the dialog from the latest show call; show must have run first so the field is
		// set.
		dialog.dismiss();
	}
}
