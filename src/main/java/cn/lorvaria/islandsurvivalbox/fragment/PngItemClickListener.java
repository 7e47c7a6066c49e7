/*
 * Opens the PNG resource detail page for a tapped row. The row's NewsRaiders goes into the static
 * ResManagerDetailPagePng.newsRaiders. Its id, short title, picture and writer also go into the
 * intent extras as strings under aid, title, litpic and writer.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.lorvaria.islandsurvivalbox.ResManagerDetailPagePng;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;

final class PngItemClickListener implements AdapterView.OnItemClickListener{
    
    PngItemClickListener(ResManageFragmentPng resManageFragmentPng)
    {
    	fragment = resManageFragmentPng;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position is passed as given, header rows included, and the list view resolves it
        // against its adapter.
        NewsRaiders newsRaiders = (NewsRaiders)fragment.listView.getItemAtPosition(position);
        ResManagerDetailPagePng.newsRaiders = newsRaiders;
        Intent intent = new Intent(fragment.getActivity(), ResManagerDetailPagePng.class);
        Bundle bundle = new Bundle();
        bundle.putString("aid", newsRaiders.getAid());
        bundle.putString("title", newsRaiders.getShortTitle());
        bundle.putString("litpic", newsRaiders.getLitpic());
        bundle.putString("writer", newsRaiders.getWriter());
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    final ResManageFragmentPng fragment;
}
