/*
 * Share handler that sends a fixed plain-text recommendation with a subject through ACTION_SEND.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class ShareClickListener implements View.OnClickListener {
    final ResideMenu menu;
    private final Context context;

    ShareClickListener(ResideMenu menu, Context context) {
        this.menu = menu;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_TEXT,
                "我在应用乐园（apppark.example）发现了孤岛求生盒子，觉得很好，推荐一下！"
                        + "http://android.apppark.example/soft/13336.html");
        // createChooser wraps the share intent so the user picks the target app each time, with
        // the given title as the chooser heading.
        context.startActivity(Intent.createChooser(intent, "孤岛求生盒子"));
    }
}
