/*
 * Click handler for a reply row. It opens BbsReplyPage from the adapter's context, passing the
 * post's "pid" and the adapter's "tid" as intent extras.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.content.Intent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.BbsReplyPage;
import cn.lorvaria.islandsurvivalbox.data.BbsData;

final class BbsReplyClickListener implements View.OnClickListener {
	final BbsReplyAdapter adapter;
	private final BbsData bbsData;

	BbsReplyClickListener(BbsReplyAdapter adapter, BbsData bbsData) {
		this.adapter = adapter;
		this.bbsData = bbsData;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.adapter.context,
				BbsReplyPage.class);
		intent.putExtra("pid", this.bbsData.getPid());
		// "tid" comes from the adapter and is shared by all its rows, while "pid" differs per
		// post.
		intent.putExtra("tid", adapter.tid);
		this.adapter.context.startActivity(intent);
	}
}
