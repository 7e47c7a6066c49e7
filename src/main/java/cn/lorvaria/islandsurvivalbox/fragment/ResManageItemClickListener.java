/*
 * Opens ResManagerDetailPage for a tapped map row. It sets no static field and passes the full
 * title, along with id, picture and writer, as extras under aid, title, litpic and writer.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.lorvaria.islandsurvivalbox.ResManagerDetailPage;
import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;

final class ResManageItemClickListener implements AdapterView.OnItemClickListener {
	
	ResManageItemClickListener(ResManageFragmentMap fragment)
    {
		this.fragment = fragment;
    }
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        NewsRaiders newsRaiders = (NewsRaiders)fragment.listView.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getActivity(), ResManagerDetailPage.class);
        Bundle bundle = new Bundle();
        bundle.putString("aid", newsRaiders.getAid());
        bundle.putString("title", newsRaiders.getTitle());
        bundle.putString("litpic", newsRaiders.getLitpic());
        bundle.putString("writer", newsRaiders.getWriter());
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    final ResManageFragmentMap fragment;
}
