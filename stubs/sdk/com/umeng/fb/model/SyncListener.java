// Stand-in for the Umeng feedback SDK (not served): the listener of Conversation.sync.
package com.umeng.fb.model;

import java.util.List;

public interface SyncListener {

    /** The sync is over. */
    void onSyncDone();

    /** Developer replies that are new since the last sync. */
    void onReceiveDevReply(List<DevReply> devReplies);
}
