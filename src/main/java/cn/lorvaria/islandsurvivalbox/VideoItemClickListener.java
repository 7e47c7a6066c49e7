/*
 * Opens FullScreenVideo for the tapped list row, passing that row's item as the "url" extra.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final VidoListActivity activity;

    VideoItemClickListener(VidoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View target, int index, long id) {
        // The item at that position is cast to String, so the list adapter must hold URL strings.
        String url= (String) activity.listView.getItemAtPosition(index);
        Intent intent = new Intent(activity.getApplicationContext(), FullScreenVideo.class);
        intent.putExtra("url",url);
        activity.startActivity(intent);
    }
}
