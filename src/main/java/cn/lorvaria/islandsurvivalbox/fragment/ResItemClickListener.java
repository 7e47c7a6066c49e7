/*
 * Opens ResManagerDetailPage for a tapped resource row. It stores the row's NewsRaiders in that
 * page's static field and puts the id, short title, picture and writer in the extras under aid,
 * title, litpic and writer.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.lorvaria.islandsurvivalbox.ResManagerDetailPage;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;

final class ResItemClickListener implements AdapterView.OnItemClickListener {
    
    ResItemClickListener(ResFragment resFragment)
    {
        fragment = resFragment;
    }
    
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
        // The selection is read back from the fragment's list view rather than from the
        // adapterView argument.
        NewsRaiders newsRaiders = (NewsRaiders)fragment.listView.getItemAtPosition(position);
        ResManagerDetailPage.newsRaiders = newsRaiders;
        Intent intent = new Intent(fragment.getActivity(), ResManagerDetailPage.class);
        Bundle bundle = new Bundle();
        bundle.putString("aid", newsRaiders.getAid());
        bundle.putString("title", newsRaiders.getShortTitle());
        bundle.putString("litpic", newsRaiders.getLitpic());
        bundle.putString("writer", newsRaiders.getWriter());
    	intent.putExtras(bundle);
    	fragment.startActivity(intent);
	}

    final ResFragment fragment;
}
