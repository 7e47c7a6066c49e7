/*
 * Grid adapter over a list of emojis. Each cell is a square ImageView, 36dp on each side, whose
 * picture comes from MainApplication.IMAGE_CACHE using the emoji's imgurl.
 */
package cn.lorvaria.islandsurvivalbox.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.lorvaria.islandsurvivalbox.MainApplication;
import cn.lorvaria.islandsurvivalbox.data.EmojiData;
import cn.lorvaria.islandsurvivalbox.util.DensityUtils;

import java.util.List;

/**
 * The emoji grid: one picture per emoji, in list order, since the click listeners index the
 * page's emoji list by grid position.
 */
public class EmojiAdapter extends BaseAdapter {
    private final Context context;
    private final List<EmojiData> emojis;

    public EmojiAdapter(Context context, List<EmojiData> emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    @Override
    public int getCount() {
        // There is no null check, so the emoji list must not be null.
        return emojis.size();
    }

    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are. The cast holds because this adapter only ever
        // returns ImageViews.
        ImageView icon = (ImageView) convertView;
        if (icon == null) {
            // dpToPx turns 36dp into pixels for this screen. The size is set only when a cell is
            // created, and recycled cells keep it.
            int size = DensityUtils.dpToPx(context.getResources(), 36);
            icon = new ImageView(context);
            icon.setLayoutParams(new AbsListView.LayoutParams(size, size));
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // The picture is requested on every bind, so a recycled cell asks for the picture of its
        // new position.
        MainApplication.IMAGE_CACHE.get(emojis.get(position).getImgurl(), icon);
        return icon;
    }
}
