/*
 * Error callback for the collection request; onErrorResponse is empty, so a failure changes
 * nothing on PhoneassistCollection.
 */
package cn.lorvaria.islandsurvivalbox;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CollectionErrorListener implements Response.ErrorListener {
	final PhoneassistCollection activity;

	CollectionErrorListener(final PhoneassistCollection activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(final VolleyError error) {
	}
}
