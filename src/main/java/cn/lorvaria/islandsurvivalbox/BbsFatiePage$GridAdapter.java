package cn.lorvaria.islandsurvivalbox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.lorvaria.islandsurvivalbox.util.Bimp;

/**
 * Thumbnail grid for the post, whose last cell is always the add-picture button.
 */
@SuppressLint("HandlerLeak")
public final class BbsFatiePage$GridAdapter extends BaseAdapter {
	public BbsFatiePage$GridAdapter(BbsFatiePage activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * This handler is bound to the thread that builds the adapter.
	 */
	Handler handler = new GridRefreshHandler(this);

	public final void loadImages() {
		new Thread(new ImageLoadRunnable(this)).start();
	}

	final BbsFatiePage activity;
	private LayoutInflater inflater; // 视图容器
	private int selectedPosition = -1;// 选中的位置
	
	public final int getCount() {
		// One cell more than there are bitmaps. For example, 3 images give 4 cells, the fourth
		// being the add button.
		return (Bimp.bmp.size() + 1);
	}

	public final Object getItem(int arg0) {
		return null;
	}

	public final long getItemId(int arg0) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		BbsFatiePage$GridAdapter$ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_published_grida,
					parent, false);
			holder = new BbsFatiePage$GridAdapter$ViewHolder(this);
			holder.image = (ImageView) convertView
					.findViewById(R.id.item_grida_image);
			holder.del = (ImageView) convertView.findViewById(R.id.item_grida_del);
			convertView.setTag(holder);
		} else {
			holder = (BbsFatiePage$GridAdapter$ViewHolder) convertView.getTag();
		}
 
		// Position equal to the bitmap count is the add cell, which has no delete button.
		if (position == Bimp.bmp.size()) {
			holder.image.setImageBitmap(BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.icon_addpic_unfocused));
			holder.del.setVisibility(View.GONE);
			// With 9 images the add cell is hidden, matching the 9-path limit.
			if (position == 9) {
				holder.image.setVisibility(View.GONE);
			}
		} else {
			holder.image.setImageBitmap(Bimp.bmp.get(position));
			holder.del.setVisibility(View.VISIBLE);
		}
		// Rebound on every call because a recycled view would otherwise keep an old position.
		holder.del.setOnClickListener(new ImageDeleteListener(this, position));
		return convertView;
	}
}
