// Stand-in for the KJFrameForAndroid library (not served): the events of KJBitmap.display.
package org.kymjs.kjframe.bitmap;

public abstract class BitmapCallBack {

    public void onPreLoad() {
    }

    public void onFinish() {
    }

    public void onFailure(Exception e) {
    }
}
