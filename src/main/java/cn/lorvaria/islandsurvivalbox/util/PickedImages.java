package cn.lorvaria.islandsurvivalbox.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a new post: their paths, their decoded copies (bitmaps) and the index
 * of the next path to decode (decodedCount).
 */
public class PickedImages
{
	public static int decodedCount = 0;
	public static boolean firstConfirm = true;
	public static List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public static List<String> paths = new ArrayList<String>();

	/** Decodes the file, halving it until neither side is above 1000 px. */
	public static Bitmap decodeScaledDown(String path) throws IOException
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = new BufferedInputStream(new FileInputStream(path));
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		int scale = 1;
		while ((options.outWidth / scale) > 1000 || (options.outHeight / scale) > 1000)
			scale *= 2;
		options.inJustDecodeBounds = false;
		options.inSampleSize = scale;
		in = new BufferedInputStream(new FileInputStream(path));
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}
}
