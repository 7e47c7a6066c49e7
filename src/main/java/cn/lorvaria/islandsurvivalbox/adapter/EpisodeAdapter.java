/*
 * Feeds a grid of episode labels, one for each string in the list; a null list counts as empty.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.R;

import java.util.List;

public final class EpisodeAdapter extends BaseAdapter {

	private List<String> episodes;
	private Context context;

	public EpisodeAdapter(Context context, List<String> episodes) {
		this.context = context;
		this.episodes = episodes;
	}

	@Override
	public int getCount() {
		if (episodes != null) {
			return episodes.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		if (episodes != null) {
			return episodes.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not used. The label depends only
		// on position, so position 0 shows "第1集" and position 4 shows "第5集".
		View view = View.inflate(context, R.layout.gv_animation_item, null);
		TextView tv_episode = (TextView) view.findViewById(R.id.tv_episode);
		tv_episode.setText("第"+((position+1))+"集");
		return view;
	}
}
