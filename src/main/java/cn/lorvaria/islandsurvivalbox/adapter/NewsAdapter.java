/*
 * Shows NewsRaiders items as item_call_list rows with an edited title, publish time and optional
 * thumbnail. It installs a NewsItemClickListener on the same list so a tap opens the matching
 * item's details.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.MainApplication;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.util.StringUtils;

import java.util.List;

public final class NewsAdapter extends BaseAdapter {

	private List<NewsRaiders> items;
	private int layoutMode;
	Context context;

	public NewsAdapter(Activity context, List<NewsRaiders> items, ListView listView, int mode) {

		this.context = context;
		this.items = items;
		this.layoutMode = mode;

		// The listener gets the same list reference, so its positions map onto these rows.
		listView.setOnItemClickListener(new NewsItemClickListener(this, listView, items));
	}

	/**
	 * @see android.widget.ListAdapter#getCount()
	 */
	public final int getCount() {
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

		// Each call inflates a new row and ignores convertView; no holder is kept.
		convertView = View.inflate(context, R.layout.item_call_list, null);
		TextView label = ViewHolderUtils.findView(convertView, R.id.news_label);
		TextView timeView = ViewHolderUtils.findView(convertView, R.id.news_time);
		ImageView thumbnail = ViewHolderUtils.findView(convertView, R.id.news_image);

		// One fixed phrase in the title is replaced by another before display; getTitle() must not
		// return null.
		label.setText(news.getTitle().replace("生存战争", "孤岛求生"));

		timeView.setText(StringUtils.friendly_time(news.getPubdate()));

		String url = news.getLitpic();

		// Thumbnails are requested only for items with a litpic URL; the others keep the layout's
		// default image.
		if (url != null) {
			MainApplication.IMAGE_CACHE.get(url, thumbnail);
		}
		

		return convertView;
	}

}
