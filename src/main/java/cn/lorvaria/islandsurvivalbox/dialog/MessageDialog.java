/*
 * Builds one shared, full-window dialog from the dialog layout and configures it through chained
 * setters that each return the same instance. getInstance hands out that instance and rebuilds it
 * when the context or orientation changes; callers then set the title, message, buttons, custom
 * view and effect before calling show. On show, DialogShowListener animates the outer layout, and
 * a click on that layout goes to CancelClickListener. Effect, duration and cancelable carry over
 * between shows, while dismiss hides both buttons again.
 */
package cn.lorvaria.islandsurvivalbox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.R;

public class MessageDialog extends Dialog implements DialogInterface {

	private final String titleColor = "#FFFFFFFF";
	private final String maskColor = "#11000000";
	private final String messageColor = "#FFFFFFFF";
	private final String positiveColor = "#FFE74C3C";

	/**
	 * Static so that the orientation seen by the last getInstance call survives between calls; it
	 * starts as portrait.
	 */
	private static int lastOrientation = Configuration.ORIENTATION_PORTRAIT;
	private View rootView;
	LinearLayout contentLayout;
	private LinearLayout titleLayout, messageLayout;
	RelativeLayout outerLayout;
	private FrameLayout customViewContainer;
	private Button positiveButton, negativeButton;
	private TextView titleView, messageView;
	private ImageView iconView;
	private View dividerView;
	/**
	 * effectType, duration and cancelable are package-private because the two listener classes
	 * read them. A duration of -1 means setDuration is never called on the effect.
	 */
	Effectstype effectType = null;
	int duration = -1;
	boolean cancelable = true;
	
	/**
	 * volatile works with the synchronized double check below so that no thread sees a partly
	 * built dialog.
	 */
	private static volatile MessageDialog instance;

	/**
	 * Inflates the layout once and caches every view, so the setters only change existing views.
	 * The two listeners are attached here, once per instance.
	 */
	private MessageDialog(Context context) {
		super(context, R.style.mydialog);
		rootView = View.inflate(context, R.layout.dialog, null);
		contentLayout = (LinearLayout) rootView
				.findViewById(R.id.contentLayout);
		outerLayout = (RelativeLayout) rootView.findViewById(R.id.outerLayout);
		titleLayout = (LinearLayout) rootView.findViewById(R.id.titleLayout);
		messageLayout = (LinearLayout) rootView.findViewById(R.id.message_box);
		customViewContainer = (FrameLayout) rootView
				.findViewById(R.id.customPanel);
		titleView = (TextView) rootView.findViewById(R.id.alertTitle);
		messageView = (TextView) rootView.findViewById(R.id.message);
		iconView = (ImageView) rootView.findViewById(R.id.iconView);
		dividerView = rootView.findViewById(R.id.titleDivider);
		positiveButton = (Button) rootView.findViewById(R.id.positiveButton);
		negativeButton = (Button)rootView.findViewById(R.id.negativeButton);
		setContentView(rootView);
		setOnShowListener(new DialogShowListener(this));
		outerLayout.setOnClickListener(new CancelClickListener(this));
	}

	// The shared instance is rebuilt whenever the screen orientation or the context changes.
	public static MessageDialog getInstance(Context context) {
		int currentOrientation = context.getResources().getConfiguration().orientation;
		// The old instance is dropped, not dismissed. The next one is built with the current
		// context, as one bound to a finished activity has no window to show in.
		if (lastOrientation != currentOrientation || MessageDialog.instance != null
				&& ((ContextWrapper) MessageDialog.instance.getContext()).getBaseContext() != context) {
			lastOrientation = currentOrientation;
			MessageDialog.instance = null;
		}
		// Otherwise the instance is reused for later calls with the same context.
		if (MessageDialog.instance == null) {
			synchronized (MessageDialog.class) {
				if (MessageDialog.instance == null) {
					instance = new MessageDialog(context);
				}
			}
		}

		return MessageDialog.instance;

	}

	/**
	 * Only null hides the view; any non-null text, even an empty one, makes it visible.
	 */
	private static void setViewVisible(View view, Object content) {
		if (content == null)
			view.setVisibility(View.GONE);
		else
			view.setVisibility(View.VISIBLE);
	}

	/**
	 * DialogShowListener passes 700 to the effect through Math.abs.
	 */
	public final MessageDialog setLongDuration() {
		this.duration = 700;
		return this;
	}

	public final MessageDialog setIcon(Drawable drawable) {
		this.iconView.setImageDrawable(drawable);
		return this;
	}

	public final MessageDialog setPositiveButtonListener(
			View.OnClickListener click) {
		positiveButton.setOnClickListener(click);
		return this;
	}

	public final MessageDialog setCustomView(View view) {
		// Clearing first keeps at most one custom view in the container, which persists on the
		// shared instance.
		if(customViewContainer.getChildCount()>0)
			customViewContainer.removeAllViews();
		customViewContainer.addView(view);
		return this;
	}

	public final MessageDialog setEffectType(Effectstype effect) {
		effectType = effect;

		return this;
	}

	public final MessageDialog setTitleText(CharSequence title) {
		setViewVisible(titleLayout, title);
		titleView.setText(title);

		return this;
	}

	public final MessageDialog setDividerColor(String colorString) {
		dividerView.setBackgroundColor(Color.parseColor(colorString));

		return this;
	}

	public final MessageDialog setNegativeButtonListener(
			View.OnClickListener click) {
		negativeButton.setOnClickListener(click);
		return this;
	}

	public final MessageDialog setMessageText(CharSequence msg) {
		setViewVisible(messageLayout, msg);
		messageView.setText(msg);

		return this;
	}

	public final MessageDialog setTitleColor(String colorString) {
		titleView.setTextColor(Color.parseColor(colorString));

		return this;
	}

	/**
	 * dismiss hides this button again, so on the shared instance the text must be set before each
	 * show for the button to appear.
	 */
	public final MessageDialog setPositiveButtonText(CharSequence buttonText) {
		positiveButton.setVisibility(View.VISIBLE);
		positiveButton.setText(buttonText);

		return this;
	}

	public final MessageDialog setMessageColor(String colorString) {
		messageView.setTextColor(Color.parseColor(colorString));

		return this;
	}
	
	public final MessageDialog setNegativeButtonText(CharSequence buttonText) {
		negativeButton.setVisibility(View.VISIBLE);
		negativeButton.setText(buttonText);

		return this;
	}
	
	/**
	 * Blocks both the outer-layout click and touches outside. Nothing here sets cancelable back to
	 * true, so it stays off until getInstance builds a new instance.
	 */
	public final MessageDialog disableCancel() {
        cancelable = false;
        setCanceledOnTouchOutside(false);

        return this;
    }

	@Override
	public void dismiss() {
		super.dismiss();
		this.positiveButton.setVisibility(View.GONE);
		negativeButton.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stretching the window to MATCH_PARENT in both directions lets the root view, and with it
		// the clickable outer layout, fill the window.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(params);
	}

	@Override
	public void show() {
		TextView title = (TextView) rootView.findViewById(R.id.alertTitle);
		LinearLayout titleLayout = (LinearLayout) rootView.findViewById(R.id.titleLayout);
		// An empty title hides the title layout even after setTitleText made it visible, because
		// setViewVisible hides only on null.
		if (title.getText().equals("")) {
			titleLayout.setVisibility(View.GONE);
		}
		super.show();
	}

}
