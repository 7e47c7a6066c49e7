/*
 * Item click listener for the gift list that resolves the clicked gift and shows an action list
 * built from menuItems.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.lorvaria.islandsurvivalbox.data.GiftData;

final class GiftItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	GiftItemClickListener(MyGiftActivity activity)
	{
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		GiftData gift;
		// With header views present, row 0 is a header, so the gift index is the position minus
		// one.
		if (activity.giftListView.getHeaderViewsCount() == 0)
		{
			gift = activity.gifts.get(position);
		} else
		{
			gift = activity.gifts.get(position - 1);
		}
		(new AlertDialog.Builder(activity)).setItems(activity.menuItems, new GiftActionDialogListener(this, gift, position)).setInverseBackgroundForced(true).create().show();
	}

	final MyGiftActivity activity;
}
