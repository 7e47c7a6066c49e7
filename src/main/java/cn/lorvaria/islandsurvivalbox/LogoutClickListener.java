/*
 * Logout handler that stores uid -1 and an empty user name, commits them, and undoes the views
 * LoginStateReceiver shows. It then restores the login hint, toasts, and closes the popup menu.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.widget.Toast;

final class LogoutClickListener
	implements android.view.View.OnClickListener
{

	LogoutClickListener(MainPage mainPage)
	{
		page = mainPage;
	}

	public final void onClick(View view)
	{
		page.prefsEditor.putInt("uid", -1);
		page.prefsEditor.putString("userName", "");
		page.prefsEditor.commit();
		page.ivUserInfo.setVisibility(View.GONE);
		page.userPanel.setVisibility(View.GONE);
		page.loginHint.setVisibility(View.VISIBLE);
		page.ivAvatar.setVisibility(View.GONE);
		Toast.makeText( page, "您已退出登录", Toast.LENGTH_LONG).show();
		page.popupMenu.dismiss();
	}

	final MainPage page;
}
