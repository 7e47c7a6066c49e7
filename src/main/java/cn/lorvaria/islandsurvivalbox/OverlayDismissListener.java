/*
 * Hides the activity's overlay view when the share popup closes. A tap on the overlay itself also
 * hides it.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.widget.PopupWindow;

class OverlayDismissListener implements PopupWindow.OnDismissListener {
  final NewsDetailActivity activity;

  OverlayDismissListener(NewsDetailActivity activity) {
    this.activity = activity;
  }

  public void onDismiss() {
    this.activity.overlayView.setVisibility(View.GONE);
  }
}
