/*
 * Single-method callback that receives a count as an int.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

public interface SelectionCountListener {
	void onCountChanged(int count);
}
