/*
 * Forwards a tap to the captured StartPage's nextPage. StartAdClickListener makes the same call
 * before it acts on the ad.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {
    final StartPage page;

    SkipClickListener(StartPage page) {
        this.page = page;
    }

    /**
     * Skips straight to the next page.
     */
    @Override
    public final void onClick(View view) {
        page.nextPage();
    }
}
