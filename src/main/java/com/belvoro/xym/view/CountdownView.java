package com.belvoro.xym.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down from the time given to start and shows what is left as HH:MM:SS (hours may pass 24).
 * At zero it tells the OnCountdownEndListener; while running it tells the
 * OnCountdownIntervalListener the remaining milliseconds every interval.
 */
public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountdownEndListener endListener;
    private OnCountdownIntervalListener intervalListener;
    private long interval;
    private long lastInterval;
    private long endAt;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long remain = endAt - SystemClock.elapsedRealtime();
            if (remain <= 0) {
                running = false;
                show(0);
                if (endListener != null) {
                    endListener.onEnd(CountdownView.this);
                }
                return;
            }
            show(remain);
            if (intervalListener != null && lastInterval - remain >= interval) {
                lastInterval = remain;
                intervalListener.onInterval(CountdownView.this, remain);
            }
            // Next tick on the next whole second of the remaining time.
            long delay = remain % 1000;
            handler.postDelayed(this, delay == 0 ? 1000 : delay);
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        show(0);
    }

    /** Starts counting down millis; a time of zero or less only shows 00:00:00. */
    public void start(long millis) {
        handler.removeCallbacks(tick);
        running = millis > 0;
        if (!running) {
            show(0);
            return;
        }
        endAt = SystemClock.elapsedRealtime() + millis;
        lastInterval = millis;
        show(millis);
        long delay = millis % 1000;
        handler.postDelayed(tick, delay == 0 ? 1000 : delay);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.endListener = listener;
    }

    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.interval = interval;
        this.intervalListener = listener;
    }

    private void show(long millis) {
        // Rounded up, so the last second shows 00:00:01 until the end.
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }
}
