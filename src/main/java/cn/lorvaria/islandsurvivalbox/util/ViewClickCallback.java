/*
 * Action run with the view once its press animation finishes.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.view.View;

/**
 * 视图回调接口
 * 
 */
public interface ViewClickCallback
{
	void onClick(View v);
}
