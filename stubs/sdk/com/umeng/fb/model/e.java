// Stand-in for the Umeng feedback SDK (not served): the listener of Conversation.sync.
package com.umeng.fb.model;

import java.util.List;

public interface e {

    /** The sync is over. */
    void a();

    /** Developer replies that are new since the last sync. */
    void a(List<f> devReplies);
}
