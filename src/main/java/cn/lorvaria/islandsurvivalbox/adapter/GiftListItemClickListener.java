/*
 * Opens GiftDetailActivity with the tapped gift's aid when a row of the gift list is clicked.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.lorvaria.islandsurvivalbox.GiftDetailActivity;
import cn.lorvaria.islandsurvivalbox.data.GiftData;

final class GiftListItemClickListener implements AdapterView.OnItemClickListener {

    final GiftListAdapter adapter;

    GiftListItemClickListener(GiftListAdapter adapter) {
        this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows outside the adapter, such as headers or footers, come with id -1 and are ignored;
		// position is passed to getItem unchanged.
		if (id != -1L) {
            GiftData gift = adapter.getItem(position);
            Intent intent = new Intent(adapter.getContext(), GiftDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("aid", gift.getAid());
            intent.putExtras(bundle);
            adapter.getContext().startActivity(intent);
		}

	}
}
