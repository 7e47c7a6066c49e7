/*
 * Keyboard and clipboard helpers. The keyboard calls do nothing for a null view and reach the
 * input method service through the view's own context, while copying goes through the application
 * object, so it needs no view.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.lorvaria.islandsurvivalbox.MainApplication;

public final class TDevice
{
	/** The view is the focused one and may be null; then there is no keyboard to hide. */
	public static void hideSoftKeyboard(View view)
	{
		if (view != null)
			((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showSoftKeyboard(View view)
	{
		// SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
		if (view != null)
			((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
					.showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}

	public static void copyTextToBoard(String text)
	{
		((ClipboardManager) MainApplication.gApp.getSystemService(Context.CLIPBOARD_SERVICE))
				.setPrimaryClip(ClipData.newPlainText("text", text));
	}
}
