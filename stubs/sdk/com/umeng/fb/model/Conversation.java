// Stand-in for the Umeng feedback SDK (not served): keeps the conversation in memory, in time
// order; there is no server, so developer replies are written through reply() and a sync
// delivers those that are new.
package com.umeng.fb.model;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private final List<Reply> replies = new ArrayList<Reply>();
    private final List<DevReply> newDevReplies = new ArrayList<DevReply>();

    /** All replies, oldest first. */
    public synchronized List<Reply> getReplyList() {
        return new ArrayList<Reply>(replies);
    }

    /** Adds a reply written by the user. */
    public synchronized void addUserReply(String content) {
        replies.add(new Reply(content));
    }

    /** The developer side answers; the next sync hands the answer on. */
    public synchronized void reply(String content) {
        newDevReplies.add(new DevReply(content, null, null, null, null));
    }

    private synchronized List<DevReply> takeDevReplies() {
        List<DevReply> taken = new ArrayList<DevReply>(newDevReplies);
        replies.addAll(newDevReplies);
        newDevReplies.clear();
        return taken;
    }

    /** Calls the listener on the main thread: first with the new developer replies, then done. */
    public void sync(final SyncListener listener) {
        Runnable done = new Runnable() {
            @Override
            public void run() {
                listener.onReceiveDevReply(takeDevReplies());
                listener.onSyncDone();
            }
        };
        // Run at once on the main thread, so a list shows a reply added just before in step.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            done.run();
        } else {
            new Handler(Looper.getMainLooper()).post(done);
        }
    }
}
