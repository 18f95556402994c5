/*
 * Draws five stars twice: a full row in a base colour, then a second row in a fill colour clipped
 * at the x that matches the mark, so a fractional mark fills part of one star. The star outline is
 * built once in the constructor and reused by translating the canvas for each star. setStar clamps
 * the shared mark field and asks for a redraw. onMeasure sizes the view to exactly the row plus
 * padding.
 */
package com.belvoro.xym.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars showing a rating from 0 to 5; a fraction fills part of a star.
 */
public class StarBar extends View {

    protected static final int COUNT = 5;
    protected final float starSize;
    protected final float gap;
    protected float mark;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 14 * density;
        gap = 4 * density;
        // A five-pointed star in a starSize square.
        float r = starSize / 2;
        // Ten vertices alternate between outer radius r and inner radius 0.4r, stepping 36 degrees
        // from straight up. For example, i=0 has angle -90 degrees, which gives (r, 0), the top
        // point.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float len = i % 2 == 0 ? r : r * 0.4f;
            float x = r + (float) (len * Math.cos(angle));
            float y = r + (float) (len * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    /** Shows the rating, kept within 0..5. */
    public void setStar(float mark) {
        this.mark = Math.max(0, Math.min(COUNT, mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2, stars are 28px and gaps are 8px, so the width is 5*28 + 4*8 = 172 plus
        // padding. resolveSize keeps that width unless the parent's spec limits it.
        int width = (int) (COUNT * starSize + (COUNT - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2;
        drawStars(canvas, top, 0xFFDDDDDD);
        // The filled part: whole stars plus the fraction of the next one.
        int whole = (int) mark;
        // With mark 3.5 at 28px stars and 8px gaps, whole is 3 and right = paddingLeft + 3*36 +
        // 0.5*28 = paddingLeft + 122, which is halfway into the fourth star. At mark 5, right
        // passes the last star, so every star is filled.
        float right = getPaddingLeft() + whole * (starSize + gap) + (mark - whole) * starSize;
        canvas.save();
        canvas.clipRect(0, 0, right, getHeight());
        drawStars(canvas, top, 0xFFFFB400);
        canvas.restore();
    }

    private void drawStars(Canvas canvas, float top, int color) {
        paint.setColor(color);
        for (int i = 0; i < COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (starSize + gap), top);
            canvas.drawPath(star, paint);
            canvas.restore();
        }
    }
}
