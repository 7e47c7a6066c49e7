package cn.lorvaria.islandsurvivalbox;

import android.widget.BaseAdapter;

import cn.lorvaria.islandsurvivalbox.adapter.ResManagerPngAdapter;

import java.util.Arrays;

/**
 * Detail of one picture: the same page with the picture list's row, which saves a .png.
 */
public class ResManagerDetailPagePng extends ResManagerDetailPage {

	@Override
	BaseAdapter rowAdapter() {
		return new ResManagerPngAdapter(this, Arrays.asList(newsRaiders));
	}
}
