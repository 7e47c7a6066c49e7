package cn.lorvaria.islandsurvivalbox.data;

/**
 * One forum emoji: the code written into a post and its picture.
 */
public class EmojiData {

	private String code;
	private String imgurl;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

}
