package cn.lorvaria.islandsurvivalbox;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.lorvaria.islandsurvivalbox.data.GiftData;

final class GiftItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	GiftItemClickListener(MyGiftActivity mygiftactivity)
	{
		activity = mygiftactivity;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		GiftData giftdata;
		// A list header shifts every row position by one; this handles only zero or one header.
		if (activity.giftList.getHeaderViewsCount() == 0)
		{
			giftdata = (GiftData)activity.gifts.get(i);
		} else
		{
			// Example: with one header, row 3 maps to gifts index 2.
			giftdata = (GiftData)activity.gifts.get(i - 1);
		}
		(new AlertDialog.Builder(activity)).setItems(activity.menuItems, new GiftActionDialogListener(this, giftdata, i)).setInverseBackgroundForced(true).create().show();
	}

	final MyGiftActivity activity;
}
