package cn.lorvaria.islandsurvivalbox.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Copies of the pictures picked for a post, in one folder on external storage.
 */
public final class FileUtils
{
	private static final File DIR = new File(Environment.getExternalStorageDirectory(), "islandsurvivalbox/formats");

	/** Writes name.JPEG; a failure is only logged, so the caller's picking goes on. */
	public static void saveBitmap(Bitmap bm, String name)
	{
		try {
			DIR.mkdirs();
			FileOutputStream out = new FileOutputStream(new File(DIR, name + ".JPEG"));
			try {
				bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			DebugLog.logException(e);
		}
	}

	public static void delFile(String fileName)
	{
		new File(DIR, fileName).delete();
	}

	public static void deleteDir()
	{
		File[] files = DIR.listFiles();
		if (files != null)
			for (File file : files)
				file.delete();
	}
}
