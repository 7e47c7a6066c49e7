/*
 * Opens the thread detail screen for a tapped row of the forum list. It maps the row position onto
 * page.dataList and passes that thread's tid to BbsDetailPage in a Bundle.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.lorvaria.islandsurvivalbox.data.BbsData;

final class BbsPageItemClickListener implements AdapterView.OnItemClickListener {
    final BbsPage page;

    BbsPageItemClickListener(BbsPage page) {
        this.page = page;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // Rows whose id is -1 are ignored. A ListView reports that id for header and footer rows,
        // so only data rows open a detail screen.
        if (id != -1) {
            BbsData bbs;
            // A header shifts positions by one. For example, with a header, position 3 reads
            // dataList index 2.
            if (page.listView.getHeaderViewsCount() == 0) {
                bbs = page.dataList.get(position);
            } else {
                bbs = page.dataList.get(position - 1);
            }
            Intent intent = new Intent(page, BbsDetailPage.class);
            Bundle bundle = new Bundle();
            bundle.putInt("tid", bbs.getTid());
            intent.putExtras(bundle);
            page.startActivity(intent);
        }
    }
}
