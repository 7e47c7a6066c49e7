// Stand-in for the Umeng share SDK (not served): the share settings; no sign-on handler is set up.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

    /** The sign-on handler for a request code; this stand-in has none. */
    public static UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
