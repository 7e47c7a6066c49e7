/*
 * One menu row. The constructor inflates menu_item_label into this LinearLayout, then sets the
 * default child icon and the given text. Because it inflates with this as the root, the views are
 * attached at once, so findViewById finds them right after.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class MenuItemView extends LinearLayout {

    private ImageView icon;
    private TextView label;

    public MenuItemView(Context context, String content) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.menu_item_label, this);
        icon = (ImageView) findViewById(R.id.icon);
        label = (TextView) findViewById(R.id.label);

        icon.setImageResource(R.drawable.menu_children_default);
        label.setText(content);
    }
}
