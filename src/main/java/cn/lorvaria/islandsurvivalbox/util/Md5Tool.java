package cn.lorvaria.islandsurvivalbox.util;

import java.security.MessageDigest;

/**
 * The API key and the request time that every signed URL is built from.
 */
public final class Md5Tool
{
	public static String keyvalue = "YOUR_API_KEY";

	/** Unix seconds, fixed when the class is loaded. */
	public static long time = System.currentTimeMillis() / 1000L;

	/** 32-character lower-case hex MD5 of the UTF-8 bytes. */
	public static String md5(String s)
	{
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
