/*
 * Holds one adverdata row as AdvertDao reads and writes it. It is Serializable but declares no
 * serialVersionUID, so Java computes one from the class shape.
 */
package cn.lorvaria.islandsurvivalbox.data;

import java.io.Serializable;

/**
 * 广告数据
 */
public class GGData implements Serializable {

	private String url;
	private String litpic;
	private String name;
	private String token;
	private int aid;
	/**
	 * AdvertDao.insert writes its own status argument rather than this field; findByLitpic fills
	 * it from the row.
	 */
	private int status;

	public int getAid() {
		return aid;
	}
	public String getLitpic() {
		return litpic;
	}
	public String getName() {
		return name;
	}
	public int getStatus() {
		return status;
	}
	public String getToken() {
		return token;
	}
	public String getUrl() {
		return url;
	}
	public void setAid(int aid) {
		this.aid = aid;
	}
	public void setLitpic(String litpic) {
		this.litpic = litpic;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	
}
