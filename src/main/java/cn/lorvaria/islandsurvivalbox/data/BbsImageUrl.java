/*
 * Wraps one image path string; being Serializable lets a List of them travel inside a serialized
 * BbsData.
 */
package cn.lorvaria.islandsurvivalbox.data;

import java.io.Serializable;

/**
 * 论坛图片地址
 */
public class BbsImageUrl implements Serializable {

	private static final long serialVersionUID = 1L;

	private String pathurl;

	public BbsImageUrl(String pathurl) {
		this.pathurl = pathurl;
	}

	public String getPathurl() {
		return pathurl;
	}

	public void setPathurl(String pathurl) {
		this.pathurl = pathurl;
	}

}
