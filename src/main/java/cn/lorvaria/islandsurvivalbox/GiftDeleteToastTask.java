package cn.lorvaria.islandsurvivalbox;

import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class GiftDeleteToastTask
	implements UiTask
{

	GiftDeleteToastTask(GiftDeleteResponseListener parent, String message)
	{
		this.parent = parent;
		this.message = message;
	}

	public final void exec()
	{
		// 1 is Toast.LENGTH_LONG.
		Toast.makeText(parent.activity, message, 1).show();
	}

	final GiftDeleteResponseListener parent;
	private final String message;
}
