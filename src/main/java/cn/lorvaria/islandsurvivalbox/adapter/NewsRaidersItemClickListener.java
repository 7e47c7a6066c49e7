/*
 * Opens NewsDetailActivity for a tapped strategy row, passing the entry's aid, title and picture
 * address in a Bundle.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.lorvaria.islandsurvivalbox.NewsDetailActivity;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;
import cn.lorvaria.islandsurvivalbox.view.DropDownListView;

import java.util.List;

final class NewsRaidersItemClickListener implements AdapterView.OnItemClickListener {
	final NewsRaidersAdapter adapter;
	private final DropDownListView listView;
	private final List newsList;

	NewsRaidersItemClickListener(NewsRaidersAdapter adapter,
			DropDownListView listView, List newsList) {
		this.adapter = adapter;
		this.listView = listView;
		this.newsList = newsList;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clicks with id -1 are ignored. Rows from NewsRaidersAdapter use their position as id,
		// which is never negative.
		if (id != -1) {
			// The empty instance is always replaced by a list entry on one of the two branches
			// below.
			NewsRaiders data = new NewsRaiders();
			// a header view shifts list positions by one
			if (this.listView.getHeaderViewsCount() == 0) {
				data = (NewsRaiders) newsList.get(position);
			} else {
				// With one header, a tap at position 3 reads newsList index 2; the code subtracts
				// exactly one whatever the header count is.
				data = (NewsRaiders) newsList.get(position - 1);
			}
			Intent intent = new Intent(adapter.context, NewsDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("aid", data.getAid());
			bundle.putString("title", data.getTitle());
			bundle.putString("litpic", data.getLitpic());
			intent.putExtras(bundle);
			adapter.context.startActivity(intent);
		}
	}

}
