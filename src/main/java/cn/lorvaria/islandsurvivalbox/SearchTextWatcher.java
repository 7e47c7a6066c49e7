/*
 * Runs a search on every text change. onTextChanged stores the trimmed, URL-encoded input as the
 * activity's keyword. afterTextChanged, which Android calls after it, then resets to page 1 and
 * queues a cached search GET built by buildListUrl.
 */
package cn.lorvaria.islandsurvivalbox;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class SearchTextWatcher implements TextWatcher {
	final NewListZb activity;

	private final EditText input;

	SearchTextWatcher(final NewListZb activity, final EditText editText) {
		this.activity = activity;

		this.input = editText;
	}

	@Override
	public final void afterTextChanged(final Editable s) {
		// A new search starts from the first page of its results.
		activity.page = 1;
		final String url = NewListZb.buildListUrl(activity, activity.typeId);
		// Each text change queues a separate request; none is cancelled here.
		final JsonObjectRequest request = new SearchRequest(this, url,
				new SearchResponseListener(this), new SearchErrorListener(this));
		request.setShouldCache(true);
		activity.requestQueue.add(request);
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count,
			final int after) {
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before,
			final int count) {
		activity.keyword = input.getText().toString().trim();
		try {
			// For example, " a b " is trimmed to "a b" and stored as "a+b". If UTF-8 encoding
			// fails, the trimmed text is kept.
			activity.keyword = URLEncoder.encode(activity.keyword, "UTF-8");
		} catch (UnsupportedEncodingException exception) {
			Log.e("", "");
		}
		if (activity.keyword == null) {
			activity.keyword = "";
		}
	}
}
