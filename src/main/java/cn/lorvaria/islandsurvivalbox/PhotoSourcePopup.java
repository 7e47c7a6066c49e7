/*
 * Full-screen popup, anchored at the bottom of the given view, offering camera, gallery and cancel
 * buttons for adding an image to the post form. The constructor inflates and animates the layout,
 * shows the window at once, and then wires each button to a listener that holds this popup.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public final class PhotoSourcePopup extends PopupWindow {
	final BbsFatiePage page;

	public PhotoSourcePopup(BbsFatiePage page, Context context, View parent) {
		this.page = page;

		View view = View.inflate(context, R.layout.item_popupwindow, null);
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
		LinearLayout popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
		popupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));

		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		// With a non-null background, outside touches and the back key can dismiss the window on
		// older platforms.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		// The window shows as soon as the object is built, so callers only need to create it.
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		update();

		// Each button dismisses the popup after its action.
		Button cameraButton = (Button) view.findViewById(R.id.item_popupwindows_camera);
		Button galleryButton = (Button) view.findViewById(R.id.item_popupwindows_Photo);
		Button cancelButton = (Button) view.findViewById(R.id.item_popupwindows_cancel);
		cameraButton.setOnClickListener(new PopupCameraClickListener(this));
		galleryButton.setOnClickListener(new PopupGalleryClickListener(this));
		cancelButton.setOnClickListener(new PopupCancelClickListener(this));

	}
}
