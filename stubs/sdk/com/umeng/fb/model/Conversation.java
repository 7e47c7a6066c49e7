// Stand-in for the Umeng feedback SDK (not served): keeps the user's replies in memory, in time
// order; a sync finds no developer replies, since there is no server.
package com.umeng.fb.model;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private final List<Reply> replies = new ArrayList<Reply>();

    /** All replies, oldest first. */
    public synchronized List<Reply> a() {
        return new ArrayList<Reply>(replies);
    }

    /** Adds a reply written by the user. */
    public synchronized void a(String content) {
        replies.add(new Reply(content));
    }

    /** Calls the listener on the main thread: first with the new developer replies, then done. */
    public void sync(final e listener) {
        Runnable done = new Runnable() {
            @Override
            public void run() {
                listener.a(new ArrayList<f>());
                listener.a();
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
