/*
 * Immutable value for one comment: the constructor sets the id, author, dateline and text once,
 * and the four getters only read them back.
 */
package cn.lorvaria.islandsurvivalbox.data;

/**
 * One comment on a forum post.
 */
public class Comment {

	private final int id;
	private final String author;
	private final String dateline;
	private final String comment;

	public Comment(int id, String author, String dateline, String comment) {
		this.id = id;
		this.author = author;
		this.dateline = dateline;
		this.comment = comment;
	}

	public int getId() {
		return id;
	}

	public String getAuthor() {
		return author;
	}

	public String getDateline() {
		return dateline;
	}

	public String getComment() {
		return comment;
	}

}
