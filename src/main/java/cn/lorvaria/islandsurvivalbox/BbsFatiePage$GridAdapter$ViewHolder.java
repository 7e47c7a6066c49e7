package cn.lorvaria.islandsurvivalbox;

import android.widget.ImageView;

/**
 * Holds one grid cell's thumbnail and delete button, kept as the cell's tag.
 */
public class BbsFatiePage$GridAdapter$ViewHolder {
	public ImageView image, del;
	final BbsFatiePage$GridAdapter adapter;
	
	public BbsFatiePage$GridAdapter$ViewHolder(BbsFatiePage$GridAdapter gridAdapter) {
		this.adapter = gridAdapter;
	}
}
