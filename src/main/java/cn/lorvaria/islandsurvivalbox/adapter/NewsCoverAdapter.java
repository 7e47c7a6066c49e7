/*
 * Binds news entries to small cover tiles that show each entry's picture and short title; a null
 * list counts as empty.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.MainApplication;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;

import java.util.List;

public final class NewsCoverAdapter extends BaseAdapter {

	private List<NewsRaiders> newsList;
	private Context context;

	public NewsCoverAdapter(Context context, List<NewsRaiders> newsList) {
		this.context = context;
		this.newsList = newsList;
	}

	@Override
	public int getCount() {
		if (newsList != null) {
			return newsList.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		if (newsList != null) {
			return newsList.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new tile is inflated on every call, and ViewHolderUtils then stores the children it
		// finds in this fresh view's tag.
		View view = View.inflate(context, R.layout.pop_child_item, null);
		ImageView iv_cover = ViewHolderUtils.findView(view, R.id.child_cover);
		TextView tv_title = ViewHolderUtils.findView(view, R.id.child_title);
		String litpic = newsList.get(position).getLitpic();
		// Without a picture address the image cache is not called, and the cover keeps whatever
		// the layout sets.
		if (litpic != null) {
			MainApplication.IMAGE_CACHE.get(litpic, iv_cover);
		}
		tv_title.setText(newsList.get(position).getShortTitle());
		return view;
	}
}
