/*
 * Small text and device helpers: empty and e-mail checks, lenient integer parsing, relative or
 * plain dates from one timestamp format, the device's IPv4 address, app meta-data lookup and
 * WebView setup. friendly_time and friendly_date share the private parse, which gives null for
 * text it cannot read, so both can hand the input back unchanged.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public final class StringUtils
{
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	public static boolean isEmail(String s)
	{
		return s != null && EMAIL.matcher(s).matches();
	}

	/**
	 * Any failure gives def: null (trim throws), non-numeric text, or a value outside the int
	 * range. Spaces are trimmed first, so " 42 " gives 42.
	 */
	public static int toInt(String s, int def)
	{
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return def;
		}
	}

	private static Date parse(String s)
	{
		try {
			// A new formatter on each call, so no formatter instance is shared between callers.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(s);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" as the time since then: 刚刚, n分钟前, n小时前, 昨天, 前天, n天前, or the date.
	 * Text in another format comes back unchanged.
	 */
	public static String friendly_time(String s)
	{
		Date date = parse(s);
		if (date == null)
			return s;
		// Whole minutes, truncated; a time in the future gives a negative count and takes the
		// first branch.
		long minutes = (System.currentTimeMillis() - date.getTime()) / 60000L;
		if (minutes < 1)
			return "刚刚";
		if (minutes < 60)
			return minutes + "分钟前";
		if (minutes < 24 * 60)
			return minutes / 60 + "小时前";
		// Past a day, whole days count: 30 hours is 1800 minutes, 1 day, so 昨天; 11 days or more
		// falls back to the plain date.
		long days = minutes / (24 * 60);
		if (days == 1)
			return "昨天";
		if (days == 2)
			return "前天";
		if (days <= 10)
			return days + "天前";
		return friendly_date(s);
	}

	/** The date part, yyyy-MM-dd, for the article header. */
	public static String friendly_date(String s)
	{
		Date date = parse(s);
		return date == null ? s : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
	}

	/** The first non-loopback IPv4 address of this device, or "" when it has none. */
	public static String getLocalHostIp()
	{
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
				for (InetAddress address : Collections.list(ni.getInetAddresses()))
					if (!address.isLoopbackAddress() && address instanceof Inet4Address)
						return address.getHostAddress();
		} catch (Exception e) {
			// Any exception is logged and the method goes on to return the empty string.
			DebugLog.logException(e);
		}
		return "";
	}

	/** The application's meta-data value for key, or null. */
	public static String getMetaValue(Context context, String key)
	{
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// Null both when the app declares no meta-data at all and when none is under key.
			return ai.metaData == null ? null : ai.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static void initWebView(WebView webView)
	{
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
	}
}
