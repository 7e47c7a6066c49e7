/*
 * Backs a photo-picking grid: each cell shows an image item's thumbnail through a BitmapCache,
 * plus a check mark and overlay that follow the item's isSelected flag. Cells are recycled through
 * a view holder, and taps on a thumbnail go to an ImageSelectClickListener bound to that cell's
 * position, item and holder.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.ImageItem;
import cn.lorvaria.islandsurvivalbox.util.BitmapCache;
import cn.lorvaria.islandsurvivalbox.util.ImageLoadCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageGridAdapter extends BaseAdapter {

	final String tag = getClass().getSimpleName();

	Activity activity;

	List<ImageItem> imageItems;

	BitmapCache bitmapCache;

	Handler handler;

	SelectionCountListener textCallback = null;

	public Map<String, String> selectedPaths = new HashMap<String, String>();

	int selectedCount = 0;

	/**
	 * One callback instance, holding this adapter, is shared by every thumbnail load.
	 */
	ImageLoadCallback loadCallback = new ThumbnailLoadCallback(this);

	public ImageGridAdapter(Activity activity, List<ImageItem> imageItems,
			Handler handler) {
		this.activity = activity;
		this.imageItems = imageItems;
		bitmapCache = new BitmapCache();
		this.handler = handler;
	}

	public int getCount() {
		// A null list yields an empty grid instead of a crash.
		return imageItems != null ? imageItems.size() : 0;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageGridHolder holder = null;

		// Only a fresh inflation creates a holder; recycled views reuse the one stored in their
		// tag.
		if (convertView == null) {
			holder = new ImageGridHolder(this);
			convertView = View.inflate(activity, R.layout.select_photo_item,
					null);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.img);
			holder.checkMark = (ImageView) convertView
					.findViewById(R.id.checkmark);
			holder.overlay = (TextView) convertView.findViewById(R.id.overlay);
			convertView.setTag(holder);
		} else
			holder = (ImageGridHolder) convertView.getTag();

		ImageItem imageItem = imageItems.get(position);
		// Tagging the recycled ImageView with the current path records which image it was last
		// bound to before loading starts.
		holder.thumbnail.setTag(imageItem.imagePath);
		bitmapCache.displayBmp(holder.thumbnail, imageItem.thumbnailPath,
				imageItem.imagePath, loadCallback);
		// Both branches must set the check mark and overlay, since a recycled cell still shows the
		// previous item's state.
		if (imageItem.isSelected) {
			holder.checkMark.setImageResource(R.drawable.checkbox_selected);
			holder.overlay.setBackgroundResource(R.drawable.white_overlay);
		} else {
			holder.checkMark.setImageResource(-1);
			holder.overlay.setBackgroundColor(Color.TRANSPARENT);
		}

		// The listener is rebuilt on every bind so it captures this cell's current position and
		// item.
		holder.thumbnail.setOnClickListener(new ImageSelectClickListener(this,
				position, imageItem, holder));

		return convertView;
	}

	public void setTextCallback(SelectionCountListener listener) {
		textCallback = listener;
	}

}
