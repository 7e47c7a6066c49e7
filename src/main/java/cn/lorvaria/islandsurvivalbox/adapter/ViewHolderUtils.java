package cn.lorvaria.islandsurvivalbox.adapter;

import android.util.SparseArray;
import android.view.View;

public final class ViewHolderUtils {
	// caches child views in a SparseArray stored as the view's tag
	public static <T extends View> T findView(View view, int id) {
		// The tag must be unset or a SparseArray; any other tag object makes this cast throw.
		SparseArray<View> cache = (SparseArray<View>) view.getTag();
		if (cache == null) {
			cache = new SparseArray<View>();
			view.setTag(cache);
		}
		View child = cache.get(id);
		// Null results are stored too, so an id missing from the layout is searched again on every
		// call.
		if (child == null) {
			child = view.findViewById(id);
			cache.put(id, child);
		}
		return (T) child;
	}
}
