/*
 * A View that draws its own bar. setProgress clamps to 0..100 and redraws only on a change;
 * onMeasure sets the height to the taller of the text and the bar, plus padding; onDraw splits the
 * width into a green filled part, the percentage text and a grey remainder.
 */
package cn.lorvaria.islandsurvivalbox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.DensityUtils;

/**
 * A thin horizontal bar (0..100) with "N%" drawn between the filled and the empty parts.
 */
public class NumberProgressBar extends View {
    private static final int REACHED_COLOR = 0xFF4DC12D;
    private static final int UNREACHED_COLOR = 0xFFCCCCCC;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float gap;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        barHeight = DensityUtils.dpToPx(getResources(), 2);
        gap = DensityUtils.dpToPx(getResources(), 3);
    }

    public void setProgress(int percent) {
        // For example, 150 becomes 100 and -5 becomes 0.
        percent = Math.max(0, Math.min(100, percent));
        // progress starts at 0, so setting 0 on a new bar triggers no redraw.
        if (percent != progress) {
            progress = percent;
            invalidate();
        }
    }

    /** The name the PNG download rows use. */
    public void updateProgress(int percent) {
        setProgress(percent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Text height from the font metrics; against a 2 dp bar the text is normally the taller.
        int text = (int) (paint.descent() - paint.ascent());
        int height = Math.max(text, (int) barHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The fill scales over the width left after the text and both gaps, so at 100% the text
        // still fits: with 300 px, 40 px of text and 6 px gaps, 50% fills 124 px.
        float reached = Math.max(0, (width - textWidth - 2 * gap) * progress / 100f);
        paint.setColor(REACHED_COLOR);
        if (reached > 0)
            canvas.drawRect(left, centerY - barHeight / 2, left + reached, centerY + barHeight / 2, paint);
        // At 0% no gap precedes the text, so it starts at the left edge.
        float textX = left + reached + (progress > 0 ? gap : 0);
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // and centers the glyphs on centerY.
        canvas.drawText(text, textX, centerY - (paint.ascent() + paint.descent()) / 2, paint);
        float rest = textX + textWidth + gap;
        paint.setColor(UNREACHED_COLOR);
        // Near 100% the text can reach the end, leaving no grey part.
        if (rest < left + width)
            canvas.drawRect(rest, centerY - barHeight / 2, left + width, centerY + barHeight / 2, paint);
    }
}
