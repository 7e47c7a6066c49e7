/*
 * Binds a list of comment maps to rows of R.layout.item_comment_list, filling avatar, nickname,
 * time, source, text and like count, and giving each row's like button a LikeClickListener built
 * from this adapter, the row's map and its holder. The constructor takes over the item-click
 * listener of the ListView passed in by installing an EmptyItemClickListener on it. A map that
 * holds a "liked" key is drawn as already liked, with its button locked.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import cn.lorvaria.islandsurvivalbox.MainApplication;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.util.AvatarLoader;

import com.sohu.cyan.android.sdk.api.CyanSdk;

import java.util.HashMap;
import java.util.List;

public final class CommentAdapter extends BaseAdapter {

	private final String label;
	private final int mode;
	/**
	 * Package-visible, as are sdk and timestamp; the listeners created here are handed this
	 * adapter.
	 */
	final Activity activity;
	final CyanSdk sdk;
	final long timestamp;
	private final List<HashMap<String, Object>> items;
	private final ListView listView;

	public CommentAdapter(Activity activity, List<HashMap<String, Object>> items,
			ListView listView, long timestamp) {
		this.label = "";
		this.mode = 0;
		this.listView = listView;
		this.items = items;
		this.activity = activity;
		this.timestamp = timestamp;

		// Copied from the application-wide field at construction, so a later change to
		// MainApplication.sdk is not seen by this adapter.
		sdk = MainApplication.sdk;
		listView.setOnItemClickListener(new EmptyItemClickListener(this));
	}

	/**
	 * @see android.widget.ListAdapter#getCount()
	 */
	public final int getCount() {
		// A null list and an empty list both give 0, so the list view asks getView for no rows.
		return items == null || items.size() == 0 ? 0 : items.size();
	}

	/**
	 * @see android.widget.Adapter#getItem(int)
	 */
	public final Object getItem(int position) {
		return items == null || items.size() == 0 ? null : items.get(position);
	}

	/**
	 * @see android.widget.Adapter#getItemId(int)
	 */
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		Activity activity = this.activity;
		View view;
		CommentViewHolder holder;
		// A recycled view is reused only if it carries a tag, which is the CommentViewHolder set
		// below; an untagged one is dropped and a fresh row inflated.
		if (convertView != null && convertView.getTag() != null) {
			view = convertView;
			holder = (CommentViewHolder) view.getTag();
		} else {
			view = activity.getLayoutInflater().inflate(
					R.layout.item_comment_list, null);
			holder = new CommentViewHolder(view);
			view.setTag(holder);
		}

		HashMap<String, Object> item = items.get(position);
		// The count is compared as text: exactly "0" shows the plain icon, and any other value,
		// such as "3", shows the selected one.
		if(item.get("count").toString().equals("0")){
			holder.getLikeButton().setBackgroundResource(R.drawable.icon_up);
		}else{
			holder.getLikeButton().setBackgroundResource(R.drawable.icon_up_select);
		}
		// The avatar is loaded only when the map has a usericon value.
		if (item.get("usericon")!=null) {
			AvatarLoader.displayImage(holder.getAvatarView(), item.get("usericon").toString());
		}
		// nickname, time, from, content and count must all be non-null, since each is turned into
		// text with toString().
		holder.getTitleView().setText(item.get("nickname").toString());
		holder.getTimeView().setText(item.get("time").toString());
		holder.getExtraView().setText(item.get("from").toString());
		holder.getAuthorView().setText(item.get("content").toString());
		holder.getLikeCountView().setText(item.get("count").toString());
		
		// A new listener is set on every bind, so a recycled button acts on the map now shown in
		// it.
		holder.getLikeButton().setOnClickListener(new LikeClickListener(this, item, holder));
		// A like answered on this screen stays on the row when the row is bound again.
		if (item.containsKey("liked")) {
			holder.getLikeButton().setClickable(false);
			holder.getLikeButton().setBackgroundResource(R.drawable.dz_checked);
		}

		return view;
	}

}
