package cn.lorvaria.islandsurvivalbox.adapter;

import android.util.SparseArray;
import android.view.View;

public final class ViewHolderUtils {
	// caches child views in a SparseArray stored as the view's tag
	public static <T extends View> T findView(View view, int id) {
		// The tag must be unset or a SparseArray; any other tag object makes this cast throw.
		Object cache = (SparseArray) view.getTag();
		if (cache == null) {
			cache = new SparseArray();
			view.setTag(cache);
		}
		View child = (View) ((SparseArray) cache).get(id);
		// Null results are stored too, so an id missing from the layout is searched again on every
		// call.
		if (child == null) {
			child = view.findViewById(id);
			((SparseArray) cache).put(id, child);
		}
		return (T) child;
	}
}
