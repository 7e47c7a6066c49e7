/*
 * Lists collected articles, each row showing title, relative publish time and, when a thumbnail
 * URL exists, an image fetched through the shared image cache. The constructor also installs
 * CollectItemClickListener on the list, which opens the article's detail screen from the same
 * items list.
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
import cn.lorvaria.islandsurvivalbox.data.CollectData;
import cn.lorvaria.islandsurvivalbox.util.StringUtils;

import java.util.List;

public final class CollectAdapter extends BaseAdapter{
		
	Context context;
	private List<CollectData> items;
	private int selectedIndex;

	public CollectAdapter(Activity context, List<CollectData> items, ListView listView) {
		this.context = context;
		this.items = items;
		this.selectedIndex = 0;
		// The listener gets the same items reference, so its positions index the rows this adapter
		// draws.
		listView.setOnItemClickListener(new CollectItemClickListener(this, listView, items));
	}

	public int getCount() {
		return items != null ? items.size() : 0;
	}

	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectData mItem = items.get(position);
		// Each call inflates a new row rather than reusing convertView, so a row with no thumbnail
		// URL starts with an empty image view instead of another row's picture.
		View view = View.inflate(context, R.layout.collect_item, null);
		TextView mTitle = (TextView) ViewHolderUtils.findView(view, R.id.item_collect_title);
		TextView mTime = (TextView) ViewHolderUtils.findView(view, R.id.item_collect_pubDate);
		ImageView mImage = (ImageView) ViewHolderUtils.findView(view, R.id.item_collect_image);

		mTitle.setText(mItem.getTitle());
		mTime.setText(StringUtils.friendly_time(mItem.getPubdate()));
		if (mItem.getLitpic() != null){
			MainApplication.IMAGE_CACHE.get(mItem.getLitpic(), mImage);
		}
		return view;
	}

}
