/*
 * UI task that shows its message as a long Toast over the activity, reached through the delete
 * response listener that posted it.
 */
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
		Toast.makeText(parent.activity, message, Toast.LENGTH_LONG).show();
	}

	final GiftDeleteResponseListener parent;
	private final String message;
}
