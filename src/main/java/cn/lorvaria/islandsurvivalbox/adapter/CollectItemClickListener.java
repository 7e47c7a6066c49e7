/*
 * Opens NewsDetailActivity for a tapped collected article, passing its aid as a string plus its
 * title and thumbnail URL in the extras.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.lorvaria.islandsurvivalbox.NewsDetailActivity;
import cn.lorvaria.islandsurvivalbox.data.CollectData;

import java.util.List;

final class CollectItemClickListener implements AdapterView.OnItemClickListener {
	@SuppressWarnings("rawtypes")
	private final List data;
	final CollectAdapter collectAdapter;
	private final ListView listView;

	CollectItemClickListener(CollectAdapter adapter, ListView listView,
			@SuppressWarnings("rawtypes") List list) {
        this.collectAdapter = adapter;
		this.listView = listView;
		this.data = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header and footer rows report id -1 through ListView's header wrapping and are ignored;
		// real rows carry their position as id.
		if (id != -1L) {
			CollectData collectData = new CollectData();
			if (listView.getHeaderViewsCount() == 0) {
				// 没有头
				collectData = (CollectData) data.get(position);
			} else {
				// With headers present the ListView position counts them, so one is subtracted:
				// with one header, position 3 reads data index 2.
				collectData = (CollectData) data.get(position - 1);
			}
			Intent intent = new Intent(collectAdapter.context, NewsDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("aid", String.valueOf(collectData.getAid()));
			bundle.putString("title", collectData.getTitle());
			bundle.putString("litpic", collectData.getLitpic());
			intent.putExtras(bundle);
			collectAdapter.context.startActivity(intent);
		}

	}
}
