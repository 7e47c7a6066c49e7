/*
 * Shows NewsRaiders items as rows of R.layout.item_call_list with a title, publish time and
 * optional thumbnail on one fixed background. The constructor hands the same item list and list
 * view to a FeaturedNewsItemClickListener, which opens a detail screen for a tapped row, so rows
 * and clicks read one shared list.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.MainApplication;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.util.StringUtils;

import java.util.List;

public final class FeaturedNewsAdapter extends BaseAdapter {

	private List<NewsRaiders> items;
	private int layoutMode;
	Context context;

	public FeaturedNewsAdapter(Activity context, List<NewsRaiders> items,
			ListView listView) {

		this.context = context;
		this.items = items;
		this.layoutMode = 1;

		// The listener keeps this list reference, so rows and click targets stay in step while the
		// list is changed in place.
		listView.setOnItemClickListener(new FeaturedNewsItemClickListener(this, listView,
				items));
	}

	/**
	 * @see android.widget.ListAdapter#getCount()
	 */
	public final int getCount() {
		// A null list counts as empty.
		return items != null ? items.size() : 0;
	}

	/**
	 * @see android.widget.Adapter#getItem(int)
	 */
	public final Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	/**
	 * @see android.widget.Adapter#getItemId(int)
	 */
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * @see android.widget.Adapter#getView(int, View,
	 *      ViewGroup)
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		NewsRaiders news = items.get(position);
		
		// A new row is inflated on every call and convertView is ignored, so nothing from another
		// row can carry over.
		convertView = View.inflate(context, R.layout.item_call_list, null);
		RelativeLayout background = ViewHolderUtils.findView(convertView, R.id.news_bg);
		TextView label = ViewHolderUtils.findView(convertView, R.id.news_label);
		TextView timeView = ViewHolderUtils.findView(convertView, R.id.news_time);
		ImageView thumbnail = ViewHolderUtils.findView(convertView, R.id.news_image);

		label.setText(news.getTitle());
		// Every row gets the same background drawable.
		background.setBackgroundResource(R.drawable.list_bg_1);

		timeView.setText(StringUtils.friendly_time(news.getPubdate()));

		String url = news.getLitpic();

		// Without a litpic URL the image view keeps what the freshly inflated layout gives it;
		// otherwise the URL and view go to IMAGE_CACHE.get.
		if (url != null) {
			MainApplication.IMAGE_CACHE.get(url, thumbnail);
		}

		return convertView;
	}

}
