/*
 * Click handler on the card-result dialog. It copies the card number to the clipboard, shows a
 * toast, closes the dialog and makes the claim button usable again.
 */
package cn.lorvaria.islandsurvivalbox;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

final class CopyCardClickListener implements View.OnClickListener
{
final GiftDetailActivity activity;
private final String cardNumber;

CopyCardClickListener(GiftDetailActivity activity,String cardNumber)
{
	this.activity = activity;
	this.cardNumber = cardNumber;
}

@Override
@SuppressLint({"NewApi"})
public final void onClick(View v)
{
	// API 11 and up use the content ClipboardManager with a ClipData labelled "cardNo". Older
	// devices fall back to android.text.ClipboardManager.setText, and @SuppressLint silences the
	// NewApi check for the guarded branch.
	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
	{
		((ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("cardNo", cardNumber));
		Toast.makeText(activity, "\u5DF2\u590D\u5236\u5230\u526A\u8D34\u677F", Toast.LENGTH_LONG).show();
	} else
	{
		((android.text.ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(cardNumber);
		Toast.makeText(activity, "\u5DF2\u590D\u5236\u5230\u526A\u8D34\u677F", Toast.LENGTH_LONG).show();
	}
	// Runs after either branch, so the claim state ends up reset just as DismissClickListener
	// leaves it.
	activity.dialog.dismiss();
	GiftDetailActivity.resetCanProcess(activity);
	activity.claimButton.setClickable(true);
}
}
