// Stand-in for the Umeng share SDK (not served): the share service.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SocializeConfig;

public class UMSocialService {

    public SocializeConfig getConfig() {
        return new SocializeConfig();
    }
}
