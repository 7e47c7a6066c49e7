// Stand-in for the Cyan comment SDK (not served): the answer to a like.
package com.sohu.cyan.android.sdk.http.response;

public class CommentActionResp {
    /** The comment's likes after this one. */
    public int count;
}
