/*
 * Turns a tap on a NewsAdapter row into a NewsDetailActivity launch that carries the item's aid,
 * title and litpic, reading the item from the list shared with the adapter.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.lorvaria.islandsurvivalbox.NewsDetailActivity;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;

import java.util.List;

final class NewsItemClickListener implements AdapterView.OnItemClickListener {

	final NewsAdapter adapter;
	@SuppressWarnings("rawtypes")
	private final List items;
	private final ListView listView;

	NewsItemClickListener(NewsAdapter newsAdapter, ListView listView,
			@SuppressWarnings("rawtypes") List items) {

		this.adapter = newsAdapter;
		this.listView = listView;
		this.items = items;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Rows with id -1, which ListView gives to headers and footers, start nothing.
		if(id==-1){
			return;
		}
		NewsRaiders item = new NewsRaiders();
		// Any header view shifts positions by one: with a header present, position 1 is
		// items.get(0).
		if (listView.getHeaderViewsCount() == 0)
			item = (NewsRaiders) items.get(position);
		else
			item = (NewsRaiders) items.get(position - 1);
		Intent it = new Intent(adapter.context, NewsDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("aid", item.getAid());
		bundle.putString("title", item.getTitle());
		bundle.putString("litpic", item.getLitpic());
		it.putExtras(bundle);
		// The adapter's context is the Activity it was built with, so the launch needs no new-task
		// flag.
		adapter.context.startActivity(it);

	}

}
