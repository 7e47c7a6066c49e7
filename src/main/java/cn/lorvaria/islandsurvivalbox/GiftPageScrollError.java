package cn.lorvaria.islandsurvivalbox;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * A failed next-page request shows a long toast and gives the page back, so the next scroll asks
 * for it again.
 */
final class GiftPageScrollError implements ErrorListener {

	GiftPageScrollError(GiftPageScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	final GiftPageScrollListener scrollListener;

	@Override
	public void onErrorResponse(VolleyError error) {
		scrollListener.page.pageIndex = scrollListener.page.pageIndex - 1;
		scrollListener.page.canLoadMore = true;
		Toast.makeText(scrollListener.page, "\u6570\u636e\u8bbf\u95ee\u6709\u5f02\u5e38, \u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_LONG)
				.show();
	}

}
