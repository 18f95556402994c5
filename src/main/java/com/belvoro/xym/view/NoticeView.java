/*
 * Vertical text ticker built on ViewFlipper: setNoticeList turns each string into a single-line,
 * ellipsized TextView child and starts a self-reposting Runnable that calls showNext every
 * INTERVAL ms. The timer runs only while the view is attached and has at least two children;
 * attaching restarts it and detaching cancels it. Each child's click listener reports the index
 * that string had in the list passed in.
 */
package com.belvoro.xym.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One-line ticker: shows its texts one at a time, sliding up to the next every 3 seconds. A tap
 * on a text tells the OnItemClickListener its position in the list.
 */
public class NoticeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(TextView textView, int position);
    }

    private static final int INTERVAL = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnItemClickListener onItemClickListener;

    // Flips on its own timer: ViewFlipper's flipping waits for a visible window, which the
    // Robolectric host never reports.
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            showNext();
            // Reposting itself keeps a single chain running; every path that starts the chain
            // removes pending flips first, so a second chain never forms.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fractions of the view's own height: the incoming text rises from one height below into
        // place and the outgoing one moves one height up, each over 500 ms, well inside the 3000
        // ms interval.
        setInAnimation(slide(1, 0));
        setOutAnimation(slide(0, -1));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /** Replaces the texts; they flip when there is more than one. */
    public void setNoticeList(List<String> notices) {
        handler.removeCallbacks(flip);
        // An empty list leaves no children, and restart then schedules nothing.
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            // Copied to a final local so each click listener keeps its own index rather than the
            // loop variable.
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(notices.get(i));
            tv.setTextSize(13);
            tv.setTextColor(0xFF333333);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick((TextView) v, position);
                    }
                }
            });
            addView(tv, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        restart();
    }

    private void restart() {
        handler.removeCallbacks(flip);
        // A single text needs no flipping, and a detached view must not keep the handler posting;
        // onAttachedToWindow calls this again later.
        if (getChildCount() > 1 && isAttachedToWindow()) {
            handler.postDelayed(flip, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(flip);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
