/*
 * Opens GiftDetailActivity for one gift, passing its aid as an int extra; GiftListAdapter attaches
 * one to each of a row's four status buttons.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.GiftDetailActivity;

final class GiftButtonClickListener implements View.OnClickListener {
    final GiftListAdapter adapter;

    /**
     * Fixed at bind time, so the button opens the gift it was bound for.
     */
    private final int aid;

    public GiftButtonClickListener(GiftListAdapter adapter, int aid) {
        this.adapter = adapter;
        this.aid = aid;
	}

	@Override
	public void onClick(View v) {
		 Intent intent = new Intent(adapter.getContext(), GiftDetailActivity.class);
	     Bundle bundle = new Bundle();
	     bundle.putInt("aid", aid);
	     intent.putExtras(bundle);
	     adapter.getContext().startActivity(intent);
	}
}
