/*
 * Wide text button in the toolbar that opens the comment editor. Its background is drawn by
 * RoundedBorderShape, and id 9002 lets TopicLoadListener find it. It has no click listener until
 * bindEditCommentId supplies the topic id from the loaded topic.
 */
package com.sohu.cyan.android.sdk.ui.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sohu.cyan.android.sdk.util.DisplayUtil;

/**
 * 在工具条中显示<我来说两句>按钮
 *
 */
@SuppressLint("ViewConstructor")
public final class SayWordsButton extends Button {

    public SayWordsButton(Context context) {
        super(context);
        // The id must stay 9002 to match the lookup in TopicLoadListener.
        this.setId(9002);
        this.setBackgroundDrawable(new ShapeDrawable(new RoundedBorderShape(this)));
        this.setText("我来说两句");
        this.setTextColor(Color.rgb(Integer.parseInt("DA", 16),
                Integer.parseInt("DA", 16), Integer.parseInt("DA", 16)));
        // Zero width with weight 2 makes the button take a share of the toolbar's leftover width
        // instead of sizing itself to its text.
        LinearLayout.LayoutParams bparams = new LinearLayout.LayoutParams(0,
                DisplayUtil.dpToPx(context, 30), 2.0f);
        this.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        this.setLayoutParams(bparams);
        this.setTextSize(16);
        this.setPadding(DisplayUtil.dpToPx(context, 10), 0, DisplayUtil.dpToPx(context, 5), 0);
    }

    /**
     * 绑定编辑评论事件，进入评论编辑页面
     *
     * @param topicId 评论的主题Id
     */
    public final void bindEditCommentId(long topicId) {
        // A later call replaces the listener, so the latest topic id is the one used.
        this.setOnClickListener(new EditCommentClickListener(this, topicId));
    }
}
