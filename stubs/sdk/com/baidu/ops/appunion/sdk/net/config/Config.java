// Stand-in for the Baidu app-union ad SDK (not served): ads are not rebuilt; the type of its request settings.
package com.baidu.ops.appunion.sdk.net.config;

public interface Config {
}
