/*
 * Swaps the given RelativeLayout for the search EditText on a click: the layout is hidden and the
 * input is made focusable and visible. Nothing here swaps them back.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

final class SearchToggleOnClickListener implements View.OnClickListener {
	final NewListZb activity;

	private final EditText text;

	private final RelativeLayout layout;

	SearchToggleOnClickListener(final NewListZb activity,
			final RelativeLayout relativeLayout, final EditText editText) {
		this.activity = activity;

		this.layout = relativeLayout;
		this.text = editText;
	}

	@Override
	public final void onClick(final View v) {
		layout.setVisibility(View.GONE);
		text.setFocusable(true);
		text.setVisibility(View.VISIBLE);
	}
}
