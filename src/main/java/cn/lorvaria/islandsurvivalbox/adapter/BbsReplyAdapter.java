/*
 * Turns each BbsData into a bbs_reply_item row with the avatar from AvatarLoader, author, floor
 * and time text, and the message rendered from HTML through EmojiImageGetter. It adds one image
 * view per picture and puts a BbsReplyClickListener on the reply control.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.MainApplication;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.BbsData;
import cn.lorvaria.islandsurvivalbox.emoji.EmojiImageGetter;
import cn.lorvaria.islandsurvivalbox.util.AvatarLoader;

import java.util.List;

/**
 * The floors of a topic: author, floor, time, message, its pictures (a tap opens the preview) and
 * a reply control that opens the floor's comments.
 */
public final class BbsReplyAdapter extends BaseAdapter {

	Context context;
	int tid;
	public List<BbsData> list;

	public BbsReplyAdapter(Activity context, List<BbsData> list, int tid) {
		this.context = context;
		this.list = list;
		this.tid = tid;
	}

	/**
	 * Reads list with no null check, so a list must be set before the adapter is shown.
	 */
	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BbsData data = list.get(position);
		// convertView is ignored, so every call inflates and fills a new row.
		View view = View.inflate(context, R.layout.bbs_reply_item, null);
		AvatarLoader.load((ImageView) view.findViewById(R.id.reply_item_avatar), data.getAuthoricon());
		((TextView) view.findViewById(R.id.reply_item_author)).setText(data.getAuthor());
		((TextView) view.findViewById(R.id.reply_item_floor)).setText(data.getFloor() + "楼");
		((TextView) view.findViewById(R.id.reply_item_time)).setText(data.getDateline());
		TextView message = (TextView) view.findViewById(R.id.reply_item_message);
		message.setText(Html.fromHtml(data.getMessage(), new EmojiImageGetter(message), null));
		LinearLayout images = (LinearLayout) view.findViewById(R.id.reply_item_images);
		if (data.getImageUrlList() != null) {
			String[] urls = new String[data.getImageUrlList().size()];
			// The listeners of a row share urls, which this loop fills in order, so by the time a
			// picture is tapped every entry is set. Three pictures give indices 0, 1 and 2 over
			// one three-URL array.
			for (int i = 0; i < urls.length; i++) {
				urls[i] = data.getImageUrlList().get(i).getPathurl();
				ImageView image = new ImageView(context);
				image.setLayoutParams(new LinearLayout.LayoutParams(160, 160));
				MainApplication.IMAGE_CACHE.get(urls[i], image);
				image.setOnClickListener(new BbsImageClickListener(context, i, urls));
				images.addView(image);
			}
		}
		view.findViewById(R.id.reply_item_reply).setOnClickListener(new BbsReplyClickListener(this, data));
		return view;
	}
}
