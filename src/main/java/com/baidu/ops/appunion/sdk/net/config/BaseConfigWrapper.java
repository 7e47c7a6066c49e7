package com.baidu.ops.appunion.sdk.net.config;

/**
 * Config wrapper that keeps a reference to another Config given at construction.
 */
public final class BaseConfigWrapper implements Config {

    private final Config delegate;

    public BaseConfigWrapper(Config delegate) {
        this.delegate = delegate;
    }

}
