/*
 * On click, calls BbsPage.setFavorite with -1 when the saved preferences hold a uid; otherwise it
 * opens LoginActivity instead.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.usemanager.LoginActivity;

final class BbsPageUnfavoriteListener implements View.OnClickListener {
    final BbsPage page;

    BbsPageUnfavoriteListener(BbsPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        // -1 is the default returned when no uid key is stored, so it marks a user who is not
        // signed in.
        if (page.prefs.getInt("uid", -1) != -1) {
            BbsPage.setFavorite(page, -1);
        } else {
            Intent intent = new Intent(page, LoginActivity.class);
            page.startActivity(intent);
        }
    }
}
