// Stand-in for the Cyan comment SDK (not served): the look of its toolbar.
package com.sohu.cyan.android.sdk.api;

import android.graphics.Color;

public class Config {

    public UiConfig ui = new UiConfig();

    public static class UiConfig {
        public int toolbar_bg = Color.WHITE;
        public int toolbar_border = Color.rgb(0xDA, 0xDA, 0xDA);
    }
}
