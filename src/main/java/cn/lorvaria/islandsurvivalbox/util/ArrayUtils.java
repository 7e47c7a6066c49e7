package cn.lorvaria.islandsurvivalbox.util;

/**
 * 数组工具类
 * 
 */
public final class ArrayUtils 
{
	
	public static <V> boolean isEmpty(V[] a)
	{
		return (a == null) || (a.length == 0);
	}
}
