package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.DefaultRetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.RetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.p;
import cn.lorvaria.islandsurvivalbox.volly.q;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.r;

final class BbsRefreshRequest extends r {
	final BbsPage page;

	BbsRefreshRequest(BbsPage page, String url, q listener,
			p errorListener) {

		super(0, url, null, listener, errorListener);

		this.page = page;
	}
	
	@Override
	public final RetryPolicy getRetryPolicy() {

		// A new policy on every call: 2000 ms per attempt, up to 10 retries, and a multiplier of
		// 1.0 keeps each attempt at 2000 ms.
		return new DefaultRetryPolicy(2000, 10, 1.0F);
	}
}
