// Stand-in for the Cyan comment SDK (not served): topics, comments and likes are kept in this
// process, one store per topic source id; signing in always succeeds. Listeners run on the main
// thread.
package com.sohu.cyan.android.sdk.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.CommentActionResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CyanSdk {

    public enum CommentActionType {
        DING
    }

    /** The comment icon of the toolbar; none is drawn here. */
    public static Bitmap ico01;

    public static Config config = new Config();

    private static CyanSdk instance;

    private final Map<String, Long> topicIds = new HashMap<String, Long>();
    /** Comments of each topic id, newest first. */
    private final Map<Long, List<Comment>> topics = new HashMap<Long, List<Comment>>();
    private long lastTopicId;
    private long lastCommentId;
    private AccountInfo account = new AccountInfo();

    private CyanSdk() {
        account.nickname = "";
    }

    public static synchronized CyanSdk getInstance(Context context) {
        if (instance == null) {
            instance = new CyanSdk();
        }
        return instance;
    }

    /** Keeps the account that signs later comments. */
    public void setAccountInfo(AccountInfo accountInfo, final CallBack callBack) {
        synchronized (this) {
            account = accountInfo;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callBack.success();
            }
        });
    }

    /** Answers the topic of sourceId (made on first use) with its newest pageSize comments. */
    public void loadTopic(String sourceId, String url, String title, String categoryId, int pageSize,
            int hotSize, String orderBy, String style, int depth, int subSize,
            CyanRequestListener listener) {
        TopicLoadResp resp = new TopicLoadResp();
        synchronized (this) {
            Long topicId = topicIds.get(sourceId);
            if (topicId == null) {
                topicId = ++lastTopicId;
                topicIds.put(sourceId, topicId);
                topics.put(topicId, new ArrayList<Comment>());
            }
            List<Comment> comments = topics.get(topicId);
            resp.topic_id = topicId;
            resp.cmt_sum = comments.size();
            int n = pageSize > 0 ? Math.min(pageSize, comments.size()) : comments.size();
            resp.comments = new ArrayList<Comment>(comments.subList(0, n));
        }
        succeed(listener, resp);
    }

    /** Adds a comment by the signed-in account to a loaded topic; replies are not threaded here. */
    public void submitComment(long topicId, String content, long replyId, String attachment,
            int appType, float score, String metadata, CyanRequestListener listener)
            throws CyanException {
        Comment comment = new Comment();
        synchronized (this) {
            List<Comment> comments = topics.get(topicId);
            if (comments == null) {
                fail(listener, new CyanException("topic not found"));
                return;
            }
            comment.comment_id = ++lastCommentId;
            comment.content = content;
            comment.score = (int) score;
            comment.passport = account;
            comment.create_time = System.currentTimeMillis();
            comment.ip_location = "";
            comments.add(0, comment);
        }
        succeed(listener, comment);
    }

    /** A DING counts one more like of the comment and answers the new count. */
    public void commentAction(long topicId, long commentId, CommentActionType type,
            CyanRequestListener listener) {
        CommentActionResp resp = null;
        synchronized (this) {
            List<Comment> comments = topics.get(topicId);
            if (comments != null) {
                for (Comment comment : comments) {
                    if (comment.comment_id == commentId) {
                        resp = new CommentActionResp();
                        resp.count = ++comment.support_count;
                    }
                }
            }
        }
        if (resp == null) {
            fail(listener, new CyanException("comment not found"));
        } else {
            succeed(listener, resp);
        }
    }

    /** The SDK's own comment screens are not part of this stand-in. */
    public void editComment(Context context, long topicId, long replyId, String title) {
    }

    /** The SDK's own comment screens are not part of this stand-in. */
    public void viewComment(String sourceId, String title, Context context) {
    }

    private static void succeed(final CyanRequestListener listener, final Object resp) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestSucceeded(resp);
            }
        });
    }

    private static void fail(final CyanRequestListener listener, final CyanException error) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestFailed(error);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
