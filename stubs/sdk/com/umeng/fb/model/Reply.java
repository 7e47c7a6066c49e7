// Stand-in for the Umeng feedback SDK (not served): one message of a conversation.
package com.umeng.fb.model;

import java.util.Date;

public class Reply {

    private final String content;
    private final Date time = new Date();

    Reply(String content) {
        this.content = content;
    }

    /** The text. */
    public String getContent() {
        return content;
    }

    /** When it was written. */
    public Date getDatetime() {
        return time;
    }
}
