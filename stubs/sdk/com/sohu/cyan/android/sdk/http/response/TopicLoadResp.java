// Stand-in for the Cyan comment SDK (not served): a loaded topic.
package com.sohu.cyan.android.sdk.http.response;

import com.sohu.cyan.android.sdk.entity.Comment;

import java.util.List;

public class TopicLoadResp {
    public long topic_id;
    /** All comments of the topic, whatever the page size. */
    public int cmt_sum;
    /** Newest first. */
    public List<Comment> comments;
}
