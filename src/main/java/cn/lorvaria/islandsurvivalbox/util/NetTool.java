/*
 * Network helpers: a connectivity check through ConnectivityManager, and plain HttpURLConnection
 * GET requests with caching turned off. getContent and getContentAd read the whole body into a
 * byte array; getContentNoCache returns the open stream, which its caller must read and close. The
 * context parameters of the fetch methods are not used.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class NetTool
{
	public static boolean isConnecting(Context context)
	{
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no active network the manager returns null, which counts as not connected.
		return info != null && info.isConnected();
	}

	/** The body of a GET to url; an HTTP error status throws. */
	public static byte[] getContent(String url, Context context) throws Exception
	{
		InputStream in = getContentNoCache(url, context);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads in 4096-byte chunks until read returns -1 at end of stream.
			for (int n; (n = in.read(buffer)) != -1;)
				out.write(buffer, 0, n);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/** The ad replies are fetched the same way as the others. */
	public static byte[] getContentAd(String url, Context context) throws Exception
	{
		return getContent(url, context);
	}

	public static InputStream getContentNoCache(String url, Context context) throws Exception
	{
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setUseCaches(false);
		return conn.getInputStream();
	}
}
