/*
 * Toolbar icon that opens the article's comment list. The constructor builds a 35x30 dp
 * RelativeLayout holding a 30x30 dp ImageButton that shows CyanSdk.ico01, but gives the button no
 * click listener. TopicLoadListener later finds this view by id 9004 and calls bindCommentClick,
 * so a tap does nothing until the topic has loaded.
 */
package com.sohu.cyan.android.sdk.ui.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.util.DisplayUtil;

/**
 * 在toolbar中显示评论图标
 *
 */
@SuppressLint("ViewConstructor")
public final class CommentIconView extends RelativeLayout {
    private ImageButton button;

    /**
     * 构造方法
     *
     * @param context 上下文对象
     */
    public CommentIconView(Context context) {
        super(context);
        // The id must stay 9004, because that is the value TopicLoadListener passes to
        // findViewById.
        this.setId(9004);
        // 设置整体布局
        LayoutParams params = new LayoutParams(DisplayUtil.dpToPx(context, 35),
                DisplayUtil.dpToPx(context, 30));
        // Only a left margin is set, spacing the icon from whatever sits before it in the toolbar.
        params.setMargins(DisplayUtil.dpToPx(context, 27.5f), 0, 0, 0);
        this.setLayoutParams(params);

        // 创建按钮
        button = new ImageButton(context);
        LayoutParams bparams = new LayoutParams(DisplayUtil.dpToPx(context, 30),
                DisplayUtil.dpToPx(context, 30));
        bparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        bparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        button.setAdjustViewBounds(true);
        button.setPadding(DisplayUtil.dpToPx(context, 2), DisplayUtil.dpToPx(context, 2), DisplayUtil.dpToPx(context, 2),
                DisplayUtil.dpToPx(context, 2));
        // CENTER_INSIDE with the 2 dp padding keeps the whole bitmap visible inside the remaining
        // 26x26 dp without enlarging it.
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        button.setLayoutParams(bparams);
        button.setImageBitmap(CyanSdk.ico01);
        // Resource 0 removes the default button background so only the bitmap is drawn.
        button.setBackgroundResource(0);
        this.setPadding(DisplayUtil.dpToPx(context, 2.5f), 0, DisplayUtil.dpToPx(context, 2.5f), 0);
        this.addView(button);
    }

    /**
     * 绑定评论按钮点击事件，进入评论页面
     *
     * @param sourceId 文章ID
     * @param title    文章标题
     */
    public final void bindCommentClick(String sourceId, String title) {
        // Each call replaces the previous listener, so the most recent sourceId and title are the
        // ones used.
        button.setOnClickListener(new ViewCommentClickListener(this, sourceId, title));
    }
}
