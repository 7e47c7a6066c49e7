/*
 * Positive-button listener of the delete confirmation that asks MyGiftActivity to delete the gift
 * by its id.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.DialogInterface;

import cn.lorvaria.islandsurvivalbox.data.GiftData;

final class GiftDeleteConfirmListener
	implements android.content.DialogInterface.OnClickListener
{

	GiftDeleteConfirmListener(GiftActionDialogListener parent, GiftData gift, int position)
	{
		this.parent = parent;
		this.gift = gift;
		this.position = position;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// The position counts header rows, so with any header it is lowered by one. For example,
		// position 3 becomes data index 2.
		if (parent.parent.activity.giftListView.getHeaderViewsCount() == 0)
		{
			MyGiftActivity.deleteGift(parent.parent.activity, gift.getId(), position);
		} else
		{
			MyGiftActivity.deleteGift(parent.parent.activity, gift.getId(), position - 1);
		}
	}

	final GiftActionDialogListener parent;
	private final GiftData gift;
	private final int position;
}
