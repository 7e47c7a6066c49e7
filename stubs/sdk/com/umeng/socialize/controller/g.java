// Stand-in for the Umeng share SDK (not served): the share service.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.e;

public class g {

    public e getConfig() {
        return new e();
    }
}
