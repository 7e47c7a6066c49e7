package cn.lorvaria.islandsurvivalbox.view;

/**
 * Called when a drop-down list is pulled to refresh.
 */
public interface RefreshListener
{
	void onRefresh();
}
