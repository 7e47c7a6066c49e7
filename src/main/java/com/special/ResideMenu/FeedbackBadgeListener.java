/*
 * Feedback sync callback that turns developer replies into a red count badge. onSyncDone does
 * nothing. onReceiveDevReply, given a non-empty list, builds a new BadgeView on the menu's
 * feedback view that shows the list size, and copies that count to the main page. A null or empty
 * list leaves the badge as it was.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.graphics.Color;

import cn.lorvaria.islandsurvivalbox.MainPage;
import cn.lorvaria.islandsurvivalbox.view.BadgeView;

import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.SyncListener;

import java.util.List;

final class FeedbackBadgeListener implements SyncListener {
    final ResideMenu menu;
    private final Context context;

    FeedbackBadgeListener(ResideMenu menu, Context context) {
        this.menu = menu;
        this.context = context;
    }

    @Override
    public final void onSyncDone() {

    }

    @Override
    public final void onReceiveDevReply(List<DevReply> list) {
        if (list != null && list.size() > 0) {
            int devReplies = list.size();
            if (devReplies > 0) {
                // A new badge is made on each call, and menu.badgeView keeps only the latest one,
                // which is the one FeedBackClickListener hides.
                menu.badgeView = new BadgeView(context, menu.feedbackView);
                // For example, three replies show as "3".
                menu.badgeView.setText(String.valueOf(devReplies));
                menu.badgeView.setBadgePosition(BadgeView.POSITION_TOP_LEFT);
                menu.badgeView.setBadgeBackgroundColor(Color.RED);
                menu.badgeView.show();
                // The main page count is updated only when MainPage.instance is set.
                if (MainPage.instance != null) {
                    MainPage.instance.setBadge(devReplies);
                }
            }
        }
    }
}
