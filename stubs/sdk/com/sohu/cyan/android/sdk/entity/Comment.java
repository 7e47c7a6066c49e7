// Stand-in for the Cyan comment SDK (not served): one comment.
package com.sohu.cyan.android.sdk.entity;

import java.util.ArrayList;
import java.util.List;

public class Comment {
    /** Replies to this comment; never null. */
    public List<Comment> comments = new ArrayList<Comment>();
    public AccountInfo passport;
    public long comment_id;
    public int score;
    public int support_count;
    /** Milliseconds since the epoch. */
    public long create_time;
    public String content;
    public String ip_location;
    public int reply_count;
}
