/*
 * Groups a bucket name with a list of ImageItem; count starts at zero.
 */
package cn.lorvaria.islandsurvivalbox.data;

import java.util.List;

public class ImageBucket {
public int count = 0;
public String bucketName;
public List<ImageItem> imageList;
}
