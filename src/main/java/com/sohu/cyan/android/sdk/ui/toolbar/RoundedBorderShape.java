/*
 * Button background drawn in two passes, with a corner radius of one dp in pixels: first a grey
 * stroked rounded rectangle inset by that width, then a white filled one inset by twice it. At 3
 * px per dp on a 300x90 canvas, the stroke outlines (3,3)-(297,87) and the fill covers
 * (6,6)-(294,84). Sizes come from the canvas, not from the shape bounds.
 */
package com.sohu.cyan.android.sdk.ui.toolbar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

import com.sohu.cyan.android.sdk.util.DisplayUtil;

/**
 * 设置带颜色边框的形状
 *
 */
final class RoundedBorderShape extends Shape {
    final SayWordsButton owner;

    RoundedBorderShape(SayWordsButton owner) {
        this.owner = owner;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        // 边框颜色
        int border = DisplayUtil.dpToPx(owner.getContext(), 1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(border);
        // The red, green and blue channels are equal, which gives a neutral grey; SayWordsButton
        // uses the same value for its text.
        paint.setColor(Color.rgb(Integer.parseInt("DA", 16), Integer
                .parseInt("DA", 16), Integer.parseInt("DA", 16)));
        Rect rect = new Rect(border, border, canvas.getWidth() - border,
                canvas.getHeight() - border);
        canvas.drawRoundRect(new RectF(rect), border, border, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        Rect innerRect = new Rect(border * 2, border * 2,
                canvas.getWidth() - border * 2, canvas.getHeight() - border * 2);
        // The paint passed in is left with FILL style and a white colour after drawing.
        canvas.drawRoundRect(new RectF(innerRect), border, border, paint);

    }
}
