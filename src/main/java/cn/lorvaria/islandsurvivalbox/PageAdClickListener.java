/*
 * Click handler for the page ad. It records an analytics event and cancels the page's adTimer. For
 * adStatus 1 it opens NewsDetailActivity; for 2 it starts DownloadServices when a network is
 * available. The ad layout is hidden in every case.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import cn.lorvaria.islandsurvivalbox.util.DownloadServices;
import cn.lorvaria.islandsurvivalbox.util.NetTool;

final class PageAdClickListener
	implements android.view.View.OnClickListener
{

	PageAdClickListener(MainPage mainPage, RelativeLayout adLayout)
	{
		page = mainPage;
		layout = adLayout;
	}

	public final void onClick(View view)
	{
		MobclickAgent.onEvent( page, "islandsurvivalbox001");
		page.adTimer.cancel();
		// adStatus 1 opens the ad as an article and 2 starts a download; any other value only hides
		// the layout.
		if (page.adStatus == 1)
		{
			Intent intent = new Intent(page, NewsDetailActivity.class);
			Bundle bundle = new Bundle();
			// The aid is put into the bundle as a String, so the receiving activity must read a
			// string extra.
			bundle.putString("aid", String.valueOf(page.adDataShown.getAid()));
			bundle.putString("title", page.adDataShown.getName());
			bundle.putString("litpic", page.adDataShown.getLitpic());
			intent.putExtras(bundle);
			page.startActivity(intent);
		} else
		if (page.adStatus == 2)
		{
			// Offline, the download is skipped and a long toast is shown; the second analytics
			// event is recorded only when the service is started.
			if (NetTool.isConnecting(page))
			{
				MobclickAgent.onEvent( page, "islandsurvivalbox002");
				Intent downloadIntent = new Intent(page, DownloadServices.class);
				// The whole GGData object travels in the Intent under "addata", so the service
				// receives it from the extras.
				downloadIntent.putExtra("addata", page.adDataShown);
				page.startService(downloadIntent);
			} else
			{
				Toast.makeText(page, "\u65E0\u6CD5\u4E0B\u8F7D,\u8BF7\u68C0\u67E5\u7F51\u7EDC\u662F\u5426\u6B63\u5E38!", Toast.LENGTH_LONG).show();
			}
		}
		// Runs for every adStatus, even after launching an activity or a service.
		layout.setVisibility(View.GONE);
	}

	final MainPage page;
	private final RelativeLayout layout;
}
