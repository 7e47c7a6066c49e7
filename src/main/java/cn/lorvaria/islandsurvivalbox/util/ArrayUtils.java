/*
 * Treats a null array and a zero-length array alike as empty.
 */
package cn.lorvaria.islandsurvivalbox.util;

/**
 * 数组工具类
 * 
 */
public final class ArrayUtils 
{
	
	public static <V> boolean isEmpty(V[] array)
	{
		return (array == null) || (array.length == 0);
	}
}
