/*
 * Turns touch positions into a mark. Down, move and up each map x to a star index plus the
 * fraction into that star, rounded up when whole marks are chosen. The listener is called only
 * when the clamped mark actually changed. Every path writes the inherited mark through
 * StarBar.setStar, which keeps the mark within 0..5 and redraws.
 */
package com.belvoro.xym.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * StarBar the user rates with: touching or dragging over the stars sets the mark (whole stars when
 * setIntegerMark(true)) and tells the OnStarChangeListener.
 */
public class StarBarTouch extends StarBar {

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;

    public StarBarTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark) {
        // Math.ceil rounds any partial star up, so 2.1 becomes 3 while 0 stays 0.
        setStar(integerMark ? (float) Math.ceil(mark) : mark);
    }

    public float getStarMark() {
        return mark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Keeps a surrounding list or scroll view from taking the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            int index = (int) Math.floor(x / (starSize + gap));
            // A point in the gap after a star gives a fraction above 1, which is clamped to 1; so
            // x just past the third star (index 2) still yields 3. A point left of the padding
            // gives a negative index, and setStar then clamps the result to 0.
            float within = Math.min(1, Math.max(0, (x - index * (starSize + gap)) / starSize));
            float old = mark;
            setStarMark(index + within);
            if (mark != old && onStarChangeListener != null) {
                onStarChangeListener.onStarChange(mark);
            }
        }
        return true;
    }
}
