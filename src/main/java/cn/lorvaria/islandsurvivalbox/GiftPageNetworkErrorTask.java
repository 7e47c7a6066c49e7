/*
 * UI step that swaps the gift list for the retry view after a network failure: it hides the list
 * and progress bar, builds the retry view, adds it to emptyLayout at most once and shows a fixed
 * short toast.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class GiftPageNetworkErrorTask implements UiTask {

	@Override
	public void exec() {
		try {
			page.listView.setVisibility(View.GONE);
			page.progressBar.setVisibility(View.GONE);
			page.initRetryView();
			// retryShown keeps retryView from being added to emptyLayout twice.
			// GiftPageRetryClick clears it.
			if (!page.retryShown) {
				// The retry view takes emptyLayout's current size, which is 0 by 0 if the layout
				// has not been measured yet.
				page.emptyLayout.addView(
						page.retryView,
						new ViewGroup.LayoutParams(
								page.emptyLayout.getWidth(), page.emptyLayout
										.getHeight()));
				page.retryShown = true;
			}
			Toast.makeText(page,
					"\u7F51\u7EDC\u72B6\u6001\u4E0D\u597D\u54E6,\u8BF7\u68C0\u67E5\u7F51\u7EDC\u662F\u5426\u6B63\u5E38", Toast.LENGTH_SHORT)
					.show();
		} catch (Exception e) {
			// Exceptions are only printed, so a failure partway leaves the views partly changed.
			e.printStackTrace();
		}
	}

	final GiftPage page;

	GiftPageNetworkErrorTask(GiftPage page) {
		this.page = page;
	}
}
