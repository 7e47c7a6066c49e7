/*
 * Binds a list of app entries to rows of the app market layout, reusing convertView and finding
 * child views through ViewHolderUtils. One entry, matched by its exact name, gets a fixed remark,
 * a bundled icon and a WebsiteOpenListener. Every other entry shows its own remark and remote icon
 * and gets a DownloadClickListener, which builds its address with buildDownloadUrl.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorvaria.islandsurvivalbox.MainApplication;
import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.AppListItemData;

import java.util.List;

public final class AppListAdapter extends BaseAdapter {
	private List<AppListItemData> apps;
	/**
	 * Package-visible so the click listeners in this package can start activities from it.
	 */
	Context context;

	public AppListAdapter(Context context, List<AppListItemData> apps) {
		this.apps = apps;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list never asks getView, which reads apps without a
		// check, for a row.
		return apps != null ? apps.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return apps != null ? apps.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppListItemData app = apps.get(position);
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.appmarket_item, null);
		}
		ImageView icon = ViewHolderUtils.findView(convertView, R.id.iv_icon);
		TextView name = ViewHolderUtils.findView(convertView, R.id.tv_name);
		name.setText(app.getName());
		TextView remark = ViewHolderUtils.findView(convertView, R.id.tv_remark);
		Button download = ViewHolderUtils.findView(convertView, R.id.bt_download);
		if (app.getName().equals("手游助手")) {
			remark.setText("海量游戏尽在其中，热门礼包想拿就拿，就是这么任性");
			icon.setImageResource(R.drawable.appbox);
			// A listener is set on every bind, and setOnClickListener replaces whatever listener a
			// recycled row carried.
			download.setOnClickListener(new WebsiteOpenListener(this));
		} else {
			if (app.getRemark() != null) {
				remark.setText(app.getRemark());
			}
			if (app.getImageUrl() != null) {
				MainApplication.IMAGE_CACHE.get(app.getImageUrl(), icon);
			}
			download.setOnClickListener(new DownloadClickListener(this, app));
		}
		return convertView;
	}

	/**
	 * The id and key are joined into the query as is, without encoding; appId 12 and appkey "abc"
	 * give an address ending in "aid=12&token=abc".
	 */
	public static String buildDownloadUrl(int appId, String appkey) {
		return "http://marketapi.appbox.example/index.php?m=android&a=download&aid="
				+ appId + "&token=" + appkey;
	}
}
