/*
 * Click listener that opens LoginActivity. The Intent is built from the application context, but
 * the activity is started through the page itself.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.usemanager.LoginActivity;

final class LoginClickListener
	implements android.view.View.OnClickListener
{

	LoginClickListener(MainPage page)
	{
		this.page = page;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(page.getApplicationContext(), LoginActivity.class);
		page.startActivity(intent);
	}

	final MainPage page;
}
