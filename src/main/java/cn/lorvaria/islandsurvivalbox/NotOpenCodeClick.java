/*
 * Click handler for GiftDetailActivity that shows a fixed long toast with the captured activity as
 * context; it sends no request and changes no state.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.widget.Toast;

final class NotOpenCodeClick implements View.OnClickListener {

	NotOpenCodeClick(GiftDetailActivity activity) {
		this.activity = activity;
	}

	final GiftDetailActivity activity;

	@Override
	public void onClick(View v) {
		Toast.makeText(activity, "\u8BE5\u6FC0\u6D3B\u7801\u5C1A\u672A\u5F00\u542F", Toast.LENGTH_LONG)
				.show();
	}
}
