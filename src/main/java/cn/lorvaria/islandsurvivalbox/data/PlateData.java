/*
 * Mutable bean of a name, an icon string and four int values. The no-argument constructor leaves
 * the strings null and the ints 0, and each setter replaces one field without checks.
 */
package cn.lorvaria.islandsurvivalbox.data;

public class PlateData {
	private String icon;
	private int favtimes;
	/**
	 * Kept as an int rather than a boolean, exactly as passed to setIsfavorite; no range is
	 * enforced.
	 */
	private int isfavorite;
	private String name;
	private int threads;
	private int todayposts;
	
	public PlateData() {
		super();
	}
	
	public int getFavtimes() {
		return favtimes;
	}
	
	public String getIcon() {
		return icon;
	}
	
	public int getIsfavorite() {
		return isfavorite;
	}
	
	public String getName() {
		return name;
	}
	
	public int getThreads() {
		return threads;
	}
	
	public int getTodayposts() {
		return todayposts;
	}
	
	public void setFavtimes(int favtimes) {
		this.favtimes = favtimes;
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public void setIsfavorite(int isfavorite) {
		this.isfavorite = isfavorite;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setThreads(int threads) {
		this.threads = threads;
	}
	
	public void setTodayposts(int todayposts) {
		this.todayposts = todayposts;
	}
	
	
}
