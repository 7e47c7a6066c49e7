/*
 * Serializable record of one image's id and two paths, initially not selected.
 */
package cn.lorvaria.islandsurvivalbox.data;

import java.io.Serializable;

public class ImageItem implements Serializable {
public String imageId;
public String thumbnailPath;
public String imagePath;
public boolean isSelected = false;
}
