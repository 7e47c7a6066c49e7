/*
 * Lists image albums (buckets), each row showing the name, image count and the first image's
 * thumbnail. Thumbnails load through a BitmapCache that delivers them to BucketImageCallback; the
 * adapter tags each thumbnail view with the source path it asked for, and the callback sets a
 * bitmap only if that tag still matches. Rows are recycled through BucketViewHolder.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.ImageBucket;
import cn.lorvaria.islandsurvivalbox.util.BitmapCache;
import cn.lorvaria.islandsurvivalbox.util.ImageLoadCallback;

import java.util.List;

/**
 * 显示所包含的图片的目录对应的Adapter.
 * 
 */
public final class ImageBucketAdapter extends BaseAdapter {

	/**
	 * Log tag, also used by BucketImageCallback.
	 */
	final String tag = getClass().getSimpleName();
	List<ImageBucket> buckets;
	Activity activity;
	BitmapCache bitmapCache;
	ImageLoadCallback callback = new BucketImageCallback(this);

	public ImageBucketAdapter(Activity activity, List<ImageBucket> buckets) {
		this.activity = activity;
		this.buckets = buckets;
		bitmapCache = new BitmapCache();
	}

	public int getCount() {
		return buckets != null ? buckets.size() : 0;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BucketViewHolder holder;

		if (convertView == null) {
			holder = new BucketViewHolder(this);
			convertView = View.inflate(activity, R.layout.album_ablum_item,
					null);
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.image_ablum_thumbnail);
			holder.badge = (ImageView) convertView
					.findViewById(R.id.image_ablum_selected);
			holder.name = (TextView) convertView
					.findViewById(R.id.text_ablum_name);
			holder.count = (TextView) convertView
					.findViewById(R.id.text_ablum_count);
			convertView.setTag(holder);
		} else {
			holder = (BucketViewHolder) convertView.getTag();
		}

		ImageBucket item = buckets.get(position);
		// Concatenating with an empty string converts the count to text for setText.
		holder.count.setText("" + item.count);
		holder.name.setText(item.bucketName);
		// The selection badge is hidden on every bind.
		holder.badge.setVisibility(View.GONE);
		if(item.imageList != null && item.imageList.size() > 0){
			// 显示缩略图;
			String thumbPath = item.imageList.get(0).thumbnailPath;
			String sourcePath = item.imageList.get(0).imagePath;
			// The tag is set before requesting the bitmap so the callback can compare against it
			// even if the load finishes at once.
			holder.thumbnail.setTag(sourcePath);
			bitmapCache.displayBmp(holder.thumbnail, thumbPath, sourcePath,
					callback);
		}else{
			// 没有图片;
			holder.thumbnail.setImageBitmap(null);
			// Clearing the tag makes any load still pending for this recycled row fail the match
			// in BucketImageCallback, since its url no longer equals a null tag.
			holder.thumbnail.setTag(null);
			Log.e(tag, "no images in bucket " + item.bucketName);
		}
		return convertView;
	}

}
