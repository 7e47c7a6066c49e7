/*
 * Mutable bean holding aid, title, pubdate, url and a list of strings. Every field stays null
 * until its setter runs, and getList returns the stored list itself, so edits made through it
 * reach this object.
 */
package cn.lorvaria.islandsurvivalbox.data;

import java.util.List;

public class NewsDetailInfo {
	private String aid;
	private List<String> list;
	private String pubdate;
	private String title;

	private String url;
	
	public String getAid() {
		return aid;
	}
	
	public List<String> getList() {
		return list;
	}
	
	public String getPubdate() {
		return pubdate;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getUrl() {
		return url;
	}
	
	public void setAid(String aid) {
		this.aid = aid;
	}
	
	public void setList(List<String> list) {
		this.list = list;
	}
	
	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
}
