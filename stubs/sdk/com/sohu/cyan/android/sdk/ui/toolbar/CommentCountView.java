// Stand-in for the Cyan comment SDK (not served): the comment count of the toolbar, beside its
// in-tree siblings in src/main/java.
package com.sohu.cyan.android.sdk.ui.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

@SuppressLint("ViewConstructor")
final class CommentCountView extends TextView {

    CommentCountView(Context context) {
        super(context);
        // TopicLoadListener finds this view by id 9001.
        setId(9001);
        setGravity(Gravity.CENTER);
    }
}
