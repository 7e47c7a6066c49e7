/*
 * Full-screen action sheet for ImagePreviewActivity that appears at the bottom of the pager as
 * soon as it is constructed. Save calls activity.saveImg and the second button calls
 * activity.copyUrl; all three buttons dismiss the popup afterwards, and cancel does nothing else.
 * The popup plays fade and slide-up animations as it opens.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class PopupWindows extends PopupWindow {

	final ImagePreviewActivity activity;

	@SuppressWarnings("deprecation")
	public PopupWindows(final ImagePreviewActivity activity, Context context, View parent) {
		
		this.activity=activity;
		View view = View.inflate(context, R.layout.pop_ac_img_pager, null);

		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));

		LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

		ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));

		// FILL_PARENT in both directions makes the dimmed content cover the whole window.
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);

		setHeight(ViewGroup.LayoutParams.FILL_PARENT);

		// A non-null background lets an outside touch or the back key dismiss the popup on
		// platforms that require one.
		setBackgroundDrawable(new BitmapDrawable());

		setFocusable(true);

		setOutsideTouchable(true);

		setContentView(view);

		// Shown before the buttons are wired; the listeners below still apply because they are set
		// on views of the same content view.
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);

		update();

		Button btn_save = (Button) view.findViewById(R.id.btn_save);

		Button btn_send_frd = (Button) view.findViewById(R.id.btn_send_frd);

		Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

		btn_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// saveImg picks the image at the activity's current position.
				activity.saveImg();
				dismiss();
			}
		});

		btn_send_frd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.copyUrl();
				dismiss();
			}
		});

		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dismiss();

			}
		});
	}

}
