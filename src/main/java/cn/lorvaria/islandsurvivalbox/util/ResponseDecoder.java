package cn.lorvaria.islandsurvivalbox.util;

/**
 * Turns a reply body into the JSON bytes that DataGetterImpl parses. The replies come as plain
 * JSON, so the bytes pass unchanged.
 */
public final class ResponseDecoder
{
	public static byte[] decode(byte[] data)
	{
		return data;
	}
}
