/*
 * Menu click handler for the feedback entry: it hides the unread-reply badge that
 * FeedbackBadgeListener created, then opens FeedBackActivity.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.FeedBackActivity;

final class FeedBackClickListener implements View.OnClickListener {
    final ResideMenu menu;
    private final Context context;

    FeedBackClickListener(ResideMenu menu, Context context) {
        this.menu = menu;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // badgeView stays null until a reply arrives, so the null check must come first; a badge
        // that is already hidden is left alone.
        if (menu.badgeView != null && menu.badgeView.isShown()){
            menu.badgeView.hide();
        }
        context.startActivity(new Intent(context,
                FeedBackActivity.class));
    }
}
