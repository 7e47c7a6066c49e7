/*
 * An item click listener that holds a CommentAdapter; its handler takes no action for any
 * position.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.view.View;
import android.widget.AdapterView;

final class EmptyItemClickListener implements AdapterView.OnItemClickListener {
	final CommentAdapter adapter;

	EmptyItemClickListener(CommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
	}
}
