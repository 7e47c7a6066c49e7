package cn.lorvaria.islandsurvivalbox;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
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
	if(Build.VERSION.SDK_INT >= 11)
	{
		((ClipboardManager)activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("cardNo", cardNumber));
		Toast.makeText(activity, "\u5DF2\u590D\u5236\u5230\u526A\u8D34\u677F", 1).show();
	} else
	{
		((android.text.ClipboardManager)activity.getSystemService("clipboard")).setText(cardNumber);
		Toast.makeText(activity, "\u5DF2\u590D\u5236\u5230\u526A\u8D34\u677F", 1).show();
	}
	activity.dialog.dismiss();
	GiftDetailActivity.resetDialog(activity);
	activity.claimButton.setClickable(true);
}
}
