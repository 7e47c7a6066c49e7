/*
 * Config holding the application context and fixed timeouts: five seconds to connect and twenty
 * seconds to read.
 */
package com.baidu.ops.appunion.sdk.net.config;

import android.content.Context;

public final class RequestConfig implements Config {

    // global information
    protected final Context context;

    // net connect related
    protected final int connectTimeout;
    protected final int readTimeout;

    public RequestConfig(Context context) {
        // Holding the application context keeps this config from pinning a caller's activity.
        this.context = context.getApplicationContext();
        this.connectTimeout = 5000;
        this.readTimeout = 20000;
    }
}
