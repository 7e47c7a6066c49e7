/*
 * Opens NewsDetailActivity for a tapped NewsListFragment row, passing aid, title and litpic as
 * extras under those keys.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.lorvaria.islandsurvivalbox.NewsDetailActivity;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;

final class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final NewsListFragment fragment;

    NewsItemClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Looked up through the list view, so the position matches its adapter; the cast needs
        // NewsRaiders items.
        NewsRaiders item = (NewsRaiders) this.fragment.listView.getItemAtPosition(position);

        Intent intent = new Intent(this.fragment.getActivity(), NewsDetailActivity.class);
        intent.putExtra("aid", item.getAid());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("litpic", item.getLitpic());
        this.fragment.startActivity(intent);
    }
}
