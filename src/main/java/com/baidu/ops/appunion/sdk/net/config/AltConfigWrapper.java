package com.baidu.ops.appunion.sdk.net.config;

/**
 * Config that holds a delegate Config given at construction and adds nothing else.
 */
public final class AltConfigWrapper implements Config {

    private final Config delegate;

    public AltConfigWrapper(Config delegate) {
        this.delegate = delegate;
    }

}
