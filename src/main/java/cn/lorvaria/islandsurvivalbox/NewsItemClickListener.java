/*
 * Opens NewsDetailActivity for a tapped grid entry, passing the NewsRaiders aid, title and litpic
 * as intent extras.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.lorvaria.islandsurvivalbox.data.NewsRaiders;

final class NewsItemClickListener implements AdapterView.OnItemClickListener
{
    final SWMapPage page;
			 
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast holds only while the grid's adapter returns NewsRaiders items.
		NewsRaiders item = (NewsRaiders)page.gridView.getItemAtPosition(position);
		Intent  intent = new Intent(page, NewsDetailActivity.class);
		intent.putExtra("aid", item.getAid());
		intent.putExtra("title", item.getTitle());
		intent.putExtra("litpic", item.getLitpic());
		page.startActivity(intent);

	}

	NewsItemClickListener(SWMapPage swMapPage)
    {
        page = swMapPage;
    }
}
