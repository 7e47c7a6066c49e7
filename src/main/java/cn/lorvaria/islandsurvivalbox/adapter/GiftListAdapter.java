/*
 * Shows gift packs in a ListView: each row lists title, start and end text and one of four buttons
 * chosen by the gift's status. Rows are recycled through a GiftListViewHolder kept in the view's
 * tag. A tap on the row, handled by GiftListItemClickListener, and a tap on any button, handled by
 * GiftButtonClickListener, both open GiftDetailActivity with the gift's aid.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.GiftData;

import java.util.List;

/**
 * 礼包列表适配器
 */
public final class GiftListAdapter extends ArrayAdapter<GiftData> {

	private ListView listView;
	/**
	 * Built during field initialization, before the constructor body, so it is ready when the
	 * constructor registers it.
	 */
	private final AdapterView.OnItemClickListener itemClickListener = new GiftListItemClickListener(this);

	public GiftListAdapter(Activity context, List<GiftData> data,
			ListView listView) {
		// Resource id 0 is passed because getView below inflates gift_item itself and never uses
		// ArrayAdapter's default row.
		super(context, 0, data);
		this.listView = listView;
		this.listView.setOnItemClickListener(itemClickListener);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GiftData gift = getItem(position);
		GiftListViewHolder holder = null;
		// getContext returns the Activity given to the constructor, so the cast holds.
		Activity context = (Activity) getContext();
		// A null convertView means no row to recycle: inflate gift_item once, look up its seven
		// views and store the holder in the tag; later calls read it back.
		if (convertView == null) {
			holder = new GiftListViewHolder(this);
			LayoutInflater inflater = context.getLayoutInflater();
			convertView = inflater.inflate(R.layout.gift_item, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.title_tv_gift_item);
			holder.dateline = (TextView) convertView
					.findViewById(R.id.dateline_tv_gift_item);
			holder.endline = (TextView) convertView
					.findViewById(R.id.endline_tv_gift_item);
			holder.claimButton = (Button) convertView.findViewById(R.id.btn_start_gift);
			holder.taoButton = (Button) convertView.findViewById(R.id.btn_cancel_gift);
			holder.expiredButton = (Button) convertView.findViewById(R.id.btn_retry_gift);
			holder.notStartedButton = (Button) convertView.findViewById(R.id.btn_finished_gift);
			convertView.setTag(holder);
		} else {
			holder = (GiftListViewHolder) convertView.getTag();
		}
		holder.title.setText(gift.getTitle());
		holder.dateline.setText(gift.getDateline());
		holder.endline.setText(gift.getEndline());
		// Status -2 shows 淘号, -3 shows expired, 0 shows claim, and any other value shows
		// not started. Each branch sets all four buttons, because a recycled row still shows the
		// previous gift's buttons.
		if(-2 == gift.getStatus()){
			holder.taoButton.setVisibility(View.VISIBLE);
			holder.claimButton.setVisibility(View.GONE);
			holder.expiredButton.setVisibility(View.GONE);
			holder.notStartedButton.setVisibility(View.GONE);
		}else if(-3 == gift.getStatus()){
            holder.expiredButton.setVisibility(View.VISIBLE);
            holder.claimButton.setVisibility(View.GONE);
            holder.taoButton.setVisibility(View.GONE);
            holder.notStartedButton.setVisibility(View.GONE);
		}else if(gift.getStatus() == 0){
            holder.expiredButton.setVisibility(View.GONE);
            holder.claimButton.setVisibility(View.VISIBLE);
            holder.taoButton.setVisibility(View.GONE);
            holder.notStartedButton.setVisibility(View.GONE);
        }else{
            holder.expiredButton.setVisibility(View.GONE);
            holder.claimButton.setVisibility(View.GONE);
            holder.taoButton.setVisibility(View.GONE);
            holder.notStartedButton.setVisibility(View.VISIBLE);
        }
		// Listeners are replaced on every bind, so a recycled row's buttons open the current
		// gift's aid rather than the previous one's.
		holder.claimButton.setOnClickListener(new GiftButtonClickListener(this, gift.getAid()));
		holder.taoButton.setOnClickListener(new GiftButtonClickListener(this, gift.getAid()));
		holder.expiredButton.setOnClickListener(new GiftButtonClickListener(this, gift.getAid()));
		holder.notStartedButton.setOnClickListener(new GiftButtonClickListener(this, gift.getAid()));
		return convertView;
	}
}
