/*
 * Holds one forum record built in one of three shapes. Each constructor fills its own subset of
 * fields and leaves the rest at 0 or null. What a getter returns therefore depends on which
 * constructor, or which setters, produced the object.
 */
package cn.lorvaria.islandsurvivalbox.data;

import java.io.Serializable;
import java.util.List;

/**
 * 论坛数据
 */
public class BbsData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * All fields start at 0 or null; setters fill them.
	 */
	public BbsData() {

	}

	/**
	 * Fills everything except authorid, which stays 0.
	 */
	public BbsData(int pid, int tid, int first, String subject, String dateline,
			String author, String authoricon, String views, String replies,
			String message, int floor, List<BbsImageUrl> imageUrlList) {
		this.pid = pid;
		this.tid = tid;
		this.first = first;
		this.subject = subject;
		this.dateline = dateline;
		this.author = author;
		this.authoricon = authoricon;
		this.views = views;
		this.replies = replies;
		this.message = message;
		this.floor = floor;
		// Stores the caller's list reference, not a copy, so later changes to that list show
		// through getImageUrlList.
		this.imageUrlList = imageUrlList;
	}

	/**
	 * Reply form. subject, views, replies, first, floor and the image list are left unset, so
	 * getImageUrlList returns null.
	 */
	public BbsData(int pid, int tid, String author, int authorid, String authoricon,
			String dateline, String message) {
		this.pid = pid;
		this.tid = tid;
		this.author = author;
		this.authorid = authorid;
		this.authoricon = authoricon;
		this.dateline = dateline;
		this.message = message;
	}

	/**
	 * Leaves pid, message, first, floor, authorid and the image list at 0 or null.
	 */
	public BbsData(int tid, String subject, String dateline, String author,
			String authoricon, String views, String replies) {
		this.tid = tid;
		this.subject = subject;
		this.dateline = dateline;
		this.author = author;
		this.authoricon = authoricon;
		this.views = views;
		this.replies = replies;
	}

	private String dateline;
	private String subject;
	private String message;
	/**
	 * replies and views are kept as the Strings given; no number is parsed from them here.
	 */
	private String replies;
	private String views;
	private String author;
	private String authoricon;
	private int tid;
	private int pid;
	private int first;
	private int floor;
	private int authorid;
	/**
	 * May be null. Only the first constructor and setImageUrlList set it.
	 */
	private List<BbsImageUrl> imageUrlList;

	public String getAuthor() {
		return author;
	}

	public String getAuthoricon() {
		return authoricon;
	}
	
	/**
	 * Only the reply constructor and setAuthorid set it; otherwise it reads 0.
	 */
	public int getAuthorid(){
		return authorid;
	}

	public String getDateline() {
		return dateline;
	}

	public int getFirst() {
		return first;
	}

	public int getFloor() {
		return floor;
	}

	/**
	 * Returns the stored reference, so edits through it change this object's list.
	 */
	public List<BbsImageUrl> getImageUrlList() {
		return imageUrlList;
	}

	public String getMessage() {
		return message;
	}

	public int getPid() {
		return pid;
	}

	public String getReplies() {
		return replies;
	}

	public String getSubject() {
		return subject;
	}

	public int getTid() {
		return tid;
	}

	public String getViews() {
		return views;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setAuthoricon(String authoricon) {
		this.authoricon = authoricon;
	}
	
	public void setAuthorid(int authorid){
		this.authorid = authorid;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

	public void setFirst(int first) {
		this.first = first;
	}

	public void setFloor(int floor) {
		this.floor = floor;
	}

	/**
	 * null is accepted and stored as given.
	 */
	public void setImageUrlList(List<BbsImageUrl> imageUrlList) {
		this.imageUrlList = imageUrlList;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setReplies(String replies) {
		this.replies = replies;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public void setViews(String views) {
		this.views = views;
	}
}
