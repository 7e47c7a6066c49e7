package cn.lorvaria.islandsurvivalbox.adapter;

import cn.lorvaria.islandsurvivalbox.volly.DefaultRetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.ErrorListener;
import cn.lorvaria.islandsurvivalbox.volly.ResponseListener;
import cn.lorvaria.islandsurvivalbox.volly.RetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.JsonRequest;

final class DeleteRequest extends JsonRequest {

	final CommentAdapter2 adapter;

	DeleteRequest(CommentAdapter2 CommentAdapter, String url, 
			ResponseListener listener, ErrorListener errorlistener) {
		// Method 0 is GET with no body, so all parameters travel in the URL.
		super(0, url, null, listener, errorlistener);
        this.adapter = CommentAdapter;
	}

	@Override
	public RetryPolicy getRetryPolicy() {
		// Delete calls use their own policy: a 2000 ms initial timeout, up to 10 retries and a
		// backoff multiplier of 1.0.
		return new DefaultRetryPolicy(2000, 10, 1.0F);
	}
}
