/*
 * Opens NewsDetailActivity for a tapped row of ArticleListFragment's list, passing the item's aid,
 * title and litpic as extras under those keys.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.lorvaria.islandsurvivalbox.NewsDetailActivity;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;

final class ListItemClickListener implements AdapterView.OnItemClickListener
{
    final ArticleListFragment owner;

    ListItemClickListener(ArticleListFragment fragment)
    {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Read through the list view, so the position matches what the view shows; the cast needs
        // the adapter to hold NewsRaiders.
        NewsRaiders item = (NewsRaiders)owner.listView.getItemAtPosition(position);

        Intent intent = new Intent(owner.getActivity(), NewsDetailActivity.class);
        intent.putExtra("aid", item.getAid());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("litpic", item.getLitpic());
        owner.startActivity(intent);
    }
}
