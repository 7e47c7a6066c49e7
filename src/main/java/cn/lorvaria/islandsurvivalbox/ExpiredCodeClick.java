/*
 * Click handler for GiftDetailActivity that shows a fixed long toast, using the captured activity
 * as context, and changes no state.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.widget.Toast;

final class ExpiredCodeClick implements View.OnClickListener {

	ExpiredCodeClick(GiftDetailActivity activity) {
		this.activity = activity;
	}

	final GiftDetailActivity activity;

	@Override
	public void onClick(View v) {
		Toast.makeText(activity, "\u8BE5\u6FC0\u6D3B\u7801\u5DF2\u8FC7\u671F", Toast.LENGTH_LONG)
				.show();
	}

}
