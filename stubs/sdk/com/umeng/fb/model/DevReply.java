// Stand-in for the Umeng feedback SDK (not served): a reply from the developer side.
package com.umeng.fb.model;

public class DevReply extends Reply {

    DevReply(String content, String appkey, String userid, String feedbackId, String userName) {
        super(content);
    }
}
