package cn.lorvaria.islandsurvivalbox.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The share popup of the news detail page. Its one caller passes a null share controller and
 * never shows it (sharing goes through a chooser intent), so it only holds a title.
 */
public class SharePopup extends PopupWindow {
    public SharePopup(Activity activity, com.umeng.socialize.controller.UMSocialService controller) {
        super(activity);
        TextView title = new TextView(activity);
        title.setText("分享");
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        setContentView(title);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
