/*
 * Binds forum thread entries to rows of the forum item layout, reusing convertView and caching
 * child lookups through ViewHolderUtils. Each row shows the subject, the author, a friendly time,
 * the view and reply counts, and an avatar loaded by AvatarLoader.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.BbsData;
import cn.lorvaria.islandsurvivalbox.util.AvatarLoader;
import cn.lorvaria.islandsurvivalbox.util.StringUtils;

import java.util.List;

public final class BbsAdapter extends BaseAdapter {

	private List<BbsData> bbsList;
	private Context context;

	/**
	 * Takes an Activity but keeps it only as a Context, which is used for inflating rows.
	 */
	public BbsAdapter(Activity context, List<BbsData> bbsList) {
		this.context = context;
		this.bbsList = bbsList;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list does not ask getView, which reads bbsList
		// without a check, for a row.
		if (bbsList != null) {
			return bbsList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (bbsList != null) {
			return bbsList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The list passes a position inside the range that getCount reported.
		BbsData data = bbsList.get(position);
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.forum_item, null);
		}
		TextView tv_title = ViewHolderUtils.findView(convertView, R.id.forum_subject);
		TextView tv_replyname = ViewHolderUtils.findView(convertView, R.id.tv_replyname);
		TextView tv_date = ViewHolderUtils.findView(convertView, R.id.forum_time);
		TextView tv_click = ViewHolderUtils.findView(convertView, R.id.tv_click);
		TextView tv_reply = ViewHolderUtils.findView(convertView, R.id.tv_reply);
		ImageView iv_status = ViewHolderUtils.findView(convertView, R.id.iv_status);
		tv_title.setText(data.getSubject());
		tv_replyname.setText(data.getAuthor());
		// The dateline reaches StringUtils.friendly_time with ":00" appended, so a dateline "d" is
		// formatted from "d:00".
		tv_date.setText(StringUtils.friendly_time(data.getDateline()
				+ ":00"));
		tv_click.setText(data.getViews());
		tv_reply.setText(data.getReplies());
		// The avatar load is skipped when the entry has no author icon.
		if (data.getAuthoricon() != null) {
			AvatarLoader.load(iv_status,
					data.getAuthoricon());
		}
		return convertView;
	}
}
