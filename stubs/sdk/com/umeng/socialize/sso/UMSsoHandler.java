// Stand-in for the Umeng share SDK (not served): sharing and single sign-on are not rebuilt.
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
