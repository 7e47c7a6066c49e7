// Stand-in for the PhotoView library (served only as an AAR whose dependency is not served):
// holds the tap listener type of PhotoView.
package uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        /** x and y are fractions of the shown photo's width and height. */
        void onPhotoTap(View view, float x, float y);
    }
}
