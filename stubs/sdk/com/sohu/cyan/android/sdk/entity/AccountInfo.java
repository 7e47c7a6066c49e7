// Stand-in for the Cyan comment SDK (not served): the user who writes comments.
package com.sohu.cyan.android.sdk.entity;

public class AccountInfo {
    public String isv_refer_id;
    public String nickname;
    public String img_url;
}
