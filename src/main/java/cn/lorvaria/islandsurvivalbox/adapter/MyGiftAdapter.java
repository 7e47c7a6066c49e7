/*
 * Lists GiftData entries as item_gift_card rows that show each gift's title and card number,
 * reusing rows through a MyGiftViewHolder stored as the view's tag.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.GiftData;

import java.util.List;

public final class MyGiftAdapter extends ArrayAdapter<GiftData> {

	private Activity activity;

	public MyGiftAdapter(Activity activity, List<GiftData> giftData) {
		// ArrayAdapter never inflates resource id 0 here, because getView is overridden and
		// inflates item_gift_card itself.
		super(activity, 0, giftData);
		this.activity = activity;
	}

	/**
	 * @see android.widget.ArrayAdapter#getView(int, View, ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final GiftData giftData = getItem(position);

		// The context is the Activity passed to the constructor, so the cast holds and its layout
		// inflater can be used.
		Activity context = (Activity) getContext();

		MyGiftViewHolder giftViewHolder;

		// Holders are built only on inflation. A recycled view must carry a MyGiftViewHolder tag.
		if (convertView == null) {
			giftViewHolder = new MyGiftViewHolder(this);
			convertView = context.getLayoutInflater().inflate(R.layout.item_gift_card, null);

			giftViewHolder.titleView = (TextView) convertView.findViewById(R.id.giftTitle);
			giftViewHolder.cardNoView = (TextView) convertView.findViewById(R.id.giftCardNo);
			convertView.setTag(giftViewHolder);
		} else {
			giftViewHolder = (MyGiftViewHolder) convertView.getTag();
		}
		giftViewHolder.titleView.setText(giftData.getTitle());
		giftViewHolder.cardNoView.setText(giftData.getCardNo());
		return convertView;
	}

}
