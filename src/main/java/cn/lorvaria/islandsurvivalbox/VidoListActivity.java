/*
 * Lists the episodes held in the static NewsDetailActivity.videoList through EpisodeAdapter. The
 * back button closes the screen, and item clicks go to VideoItemClickListener.
 */
package cn.lorvaria.islandsurvivalbox;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import cn.lorvaria.islandsurvivalbox.adapter.EpisodeAdapter;

public class VidoListActivity extends Activity {


    ListView listView;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.video_list_page);
        listView = (ListView) findViewById(R.id.vedio_listview);
        backButton = (ImageView)findViewById(R.id.head_left_btn);
        backButton.setOnClickListener(new ActivityCloseListener(this));
        // The list is read from the static field during onCreate, so it must be filled before this
        // activity starts.
        listView.setAdapter(new EpisodeAdapter(getApplicationContext(),NewsDetailActivity.videoList));
        listView.setOnItemClickListener(new VideoItemClickListener(this));
    }

}
