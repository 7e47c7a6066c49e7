/*
 * Broadcast receiver that switches the main page to its logged-in look. It shows the user info
 * icon, the panel and the avatar, hides the login hint, and loads the avatar for the uid stored in
 * prefs.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.AvatarLoader;

final class LoginStateReceiver extends BroadcastReceiver
{

	LoginStateReceiver(MainPage mainPage)
	{
		page = mainPage;
	}

	public final void onReceive(Context context, Intent intent)
	{
		page.ivUserInfo.setVisibility(View.VISIBLE);
		page.userPanel.setVisibility(View.VISIBLE);
		page.ivAvatar.setVisibility(View.VISIBLE);
		page.loginHint.setVisibility(View.GONE);
		// A missing uid reads as -1, and that value is still passed to getAvatarUrl.
		AvatarLoader.load(page.ivAvatar, ApiJsonParser.getAvatarUrl(page.prefs.getInt("uid", -1)));
	}

	final MainPage page;
}
