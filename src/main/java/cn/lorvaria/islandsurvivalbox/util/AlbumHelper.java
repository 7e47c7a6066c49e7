/*
 * Reads each image row that MediaStore lists on external storage and groups the rows by bucket id
 * into ImageBucket objects, each with its display name, a list of ImageItem id and path pairs, and
 * a running count. init must be called with a Context before getImageBuckets, whose query goes
 * through that context's content resolver. Each call builds a new list from a fresh query.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import cn.lorvaria.islandsurvivalbox.data.ImageBucket;
import cn.lorvaria.islandsurvivalbox.data.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The device's pictures from MediaStore, grouped by album (bucket).
 */
public class AlbumHelper
{
	private static final AlbumHelper instance = new AlbumHelper();
	private Context context;

	public static AlbumHelper getInstance()
	{
		return instance;
	}

	public void init(Context context)
	{
		this.context = context;
	}

	public List<ImageBucket> getImageBuckets()
	{
		// Keyed by bucket id, not name, so two albums sharing a display name stay separate; the
		// linked map keeps the order in which each bucket's first image appears.
		LinkedHashMap<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
						MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				null, null, null);
		// A null cursor yields an empty list rather than an error.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				ImageBucket bucket = buckets.get(cursor.getString(2));
				if (bucket == null) {
					bucket = new ImageBucket();
					bucket.bucketName = cursor.getString(3);
					bucket.imageList = new ArrayList<ImageItem>();
					buckets.put(cursor.getString(2), bucket);
				}
				ImageItem item = new ImageItem();
				item.imageId = cursor.getString(0);
				item.imagePath = cursor.getString(1);
				bucket.imageList.add(item);
				bucket.count++;
			}
			cursor.close();
		}
		return new ArrayList<ImageBucket>(buckets.values());
	}
}
