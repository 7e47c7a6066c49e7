/*
 * Click handler that closes the activity's dialog without copying anything, then resets the claim
 * state and makes the claim button clickable again.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class DismissClickListener implements View.OnClickListener
{
final GiftDetailActivity activity;

DismissClickListener(GiftDetailActivity activity)
{
	this.activity = activity;
}

@Override
public final void onClick(View v)
{
 	activity.dialog.dismiss();
	GiftDetailActivity.resetCanProcess(activity);
	activity.claimButton.setClickable(true);
}
}
