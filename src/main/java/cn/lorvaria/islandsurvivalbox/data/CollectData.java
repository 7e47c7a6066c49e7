/*
 * Holds one row of the collect table as CollectDao reads and writes it; unlike the other data
 * classes here, it is not Serializable.
 */
package cn.lorvaria.islandsurvivalbox.data;

/**
 * 收藏数据
 */
public class CollectData {
	/**
	 * Primary key of the collect table, so it must be unique among saved rows.
	 */
	private int aid;
	private String title;
	private String shortTitle;
	private String desc;
	private String pubdate;
	private String litpic;
	private String arcurl;

	public int getAid() {
		return aid;
	}
	public String getArcurl() {
		return arcurl;
	}
	public String getDesc() {
		return desc;
	}
	public String getLitpic() {
		return litpic;
	}
	public String getPubdate() {
		return pubdate;
	}
	public String getShortTitle() {
		return shortTitle;
	}
	public String getTitle() {
		return title;
	}
	public void setAid(int aid) {
		this.aid = aid;
	}
	public void setArcurl(String arcurl) {
		this.arcurl = arcurl;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setLitpic(String litpic) {
		this.litpic = litpic;
	}
	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}
	public void setShortTitle(String shortTitle) {
		this.shortTitle = shortTitle;
	}
	public void setTitle(String title) {
		this.title = title;
	}

}
