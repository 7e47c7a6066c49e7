/*
 * Toolbar strip that holds the comment count, the icon and the comment button. loadComments asks
 * CyanSdk to load the topic, and TopicLoadListener then looks up the children with ids 9001, 9002
 * and 9004 in this layout, so those views must be added before the load answers. onDraw paints a 1
 * dp top border in the configured colour.
 */
package com.sohu.cyan.android.sdk.ui.toolbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.LinearLayout;

import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.util.DisplayUtil;

/**
 * 评论工具条，含评论总数提示和我来说两句按钮
 *
 */
public final class CommentToolbar extends LinearLayout {

    /**
     * Kept as a field so every draw reuses one Paint instead of allocating a new one.
     */
    Paint paint = new Paint();

    /**
     * 构造方法
     *
     * @param context 当前上下文对象
     */
    public CommentToolbar(Context context) {
        super(context);
        // 获取焦点
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.setPadding(DisplayUtil.dpToPx(context, 15), DisplayUtil.dpToPx(context, 12.5f),
                DisplayUtil.dpToPx(context, 15), DisplayUtil.dpToPx(context, 12.5f));
        this.setBackgroundColor(CyanSdk.config.ui.toolbar_bg);
    }

    /**
     * 根据文章ID加载评论
     *
     * @param sourceId 文章Id
     * @param url      文章链接
     * @param title    文章标题
     */
    public final void loadComments(String sourceId, String url, String title) {
        // The listener carries sourceId and title so the icon can be bound to the same article
        // once the topic answers.
        CyanSdk.getInstance(getContext()).loadTopic(sourceId, url, title, null, 0, 0, null, "",
                0, 0, new TopicLoadListener(this, sourceId, title));
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        int border = DisplayUtil.dpToPx(getContext(), 1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(border);
        paint.setColor(CyanSdk.config.ui.toolbar_border);
        super.onDraw(canvas);
        // Drawn after super.onDraw so the border sits on top of the background; the stroke is
        // centred on y 0, so roughly its upper half falls outside the view.
        canvas.drawLine(0, 0, getWidth() - 1, 0, paint);
    }
}
