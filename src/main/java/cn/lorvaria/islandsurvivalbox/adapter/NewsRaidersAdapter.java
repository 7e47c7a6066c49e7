/*
 * Binds strategy news entries to list rows showing a title, a friendly publish time, a cover and a
 * visible indicator, and wires item clicks for the list. Creating the adapter sets a
 * NewsRaidersItemClickListener on the given list view. That listener reads this adapter's context
 * and the same list object to open the detail screen.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.MainApplication;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.util.StringUtils;
import cn.lorvaria.islandsurvivalbox.view.DropDownListView;

import java.util.List;

public final class NewsRaidersAdapter extends BaseAdapter {
	private List<NewsRaiders> newsList;
	/**
	 * Package-visible so NewsRaidersItemClickListener can start activities from it.
	 */
	Context context;
	private int selectedIndex;

	public NewsRaidersAdapter(Activity context, List<NewsRaiders> newsList,
			DropDownListView listView) {
		this.context = context;
		this.newsList = newsList;
		selectedIndex = 0;
		listView.setOnItemClickListener(new NewsRaidersItemClickListener(this, listView,
				newsList));
	}

	@Override
	public int getCount() {
		if (newsList != null) {
			return newsList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (newsList != null) {
			return newsList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		NewsRaiders data = newsList.get(position);

		// A new row is inflated on every call rather than reusing convertView.
		View view = View.inflate(context, R.layout.news_item_raiders_list, null);
		TextView tv_title = ViewHolderUtils.findView(view, R.id.raiders_title);
		TextView tv_date = ViewHolderUtils.findView(view, R.id.raiders_date);
		ImageView iv_cover = ViewHolderUtils.findView(view, R.id.raiders_cover);
		ImageView iv_indicator = ViewHolderUtils.findView(view, R.id.iv_indicator);
		iv_indicator.setVisibility(View.VISIBLE);
		// One fixed phrase in the title is replaced by another before display, so getTitle must
		// not return null here.
		tv_title.setText(data.getTitle().replace("生存战争", "孤岛求生"));
		tv_date.setText(StringUtils.friendly_time(data.getPubdate()));
		if (data.getLitpic() != null) {
			MainApplication.IMAGE_CACHE.get(data.getLitpic(), iv_cover);
		}
		return view;
	}
}
