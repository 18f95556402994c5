/*
 * Builds a carousel from a ViewPager filling the view and a dot row laid over its bottom edge.
 * setImages fills the shared image list, rebuilds the pages and dots and restarts auto-play. A
 * main-thread handler reposts the next runnable every delayTime ms while there are at least two
 * images, auto-play is on and the view is attached. Touches, attach and detach stop or restart
 * that loop, and each page change recolours the dots.
 */
package com.belvoro.xym.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Image carousel: pages through its images (urls, loaded with Glide), by swiping or every delay
 * milliseconds when auto-play is on, with a row of dots at the bottom. A tap on an image tells the
 * OnBannerClickListener its position counted from 1.
 */
public class Banner extends FrameLayout {

    public interface OnBannerClickListener {
        /** @param position 1 for the first image */
        void OnBannerClick(View view, int position);
    }

    /** Banner style with the dot indicator; indicator gravities left, center, right. */
    private static final int CIRCLE_INDICATOR = 1;
    /**
     * Gravity codes accepted by setIndicatorGravity; any other value, such as 6, centres the dots.
     */
    private static final int LEFT = 5;
    private static final int RIGHT = 7;

    private final ViewPager pager;
    private final LinearLayout indicator;
    /**
     * Urls, or any model Glide can load, shared by the adapter, the dots and the auto-play
     * runnable.
     */
    private final List<Object> images = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final float density;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private OnBannerClickListener onBannerClickListener;

    /**
     * Advances one page and reposts itself; from the last image it wraps to the first, e.g. with 3
     * images page 2 becomes (2 + 1) % 3 = 0. With one image or none it stops without reposting.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size(), true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pixel factor for the dp sizes: 8 dp dot-row padding and 6 dp dots.
        density = context.getResources().getDisplayMetrics().density;
        pager = new ViewPager(context);
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int pad = (int) (8 * density);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Dots start centred, as 6 is neither LEFT nor RIGHT.
        setIndicatorGravity(6);
    }

    public void setBannerStyle(int bannerStyle) {
        // Only style 1 shows the dots; every other value hides the row.
        indicator.setVisibility(bannerStyle == CIRCLE_INDICATOR ? VISIBLE : GONE);
    }

    /** 5 left, 6 center, 7 right. */
    public void setIndicatorGravity(int gravity) {
        indicator.setGravity(gravity == LEFT ? Gravity.LEFT : gravity == RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Cancels or schedules the loop at once with the new setting.
        restart();
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    /** Takes an array or a collection of image urls; shows them from the first. */
    public void setImages(Object imageUrls) {
        // Anything that is neither an array nor a collection, including null, leaves the banner
        // empty.
        images.clear();
        if (imageUrls instanceof Object[]) {
            images.addAll(Arrays.asList((Object[]) imageUrls));
        } else if (imageUrls instanceof Collection) {
            images.addAll((Collection<?>) imageUrls);
        }
        pager.getAdapter().notifyDataSetChanged();
        // Jumps back without animation so the first dot matches the shown page.
        pager.setCurrentItem(0, false);
        indicator.removeAllViews();
        int size = (int) (6 * density);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // The gap between dots equals one dot width, half on each side.
            params.leftMargin = params.rightMargin = size / 2;
            indicator.addView(dot, params);
        }
        // The dots were just created with no background, so this gives them all their colours, the
        // first one marked.
        markDot(0);
        restart();
    }

    private void markDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // Opaque white for the current page, translucent white for the rest.
            circle.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(circle);
        }
    }

    private void restart() {
        handler.removeCallbacks(next);
        // Always cancels first, so at most one step is queued however often restart runs.
        if (autoPlay && images.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(next, delayTime);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No auto paging while the user's finger is on the banner.
        int action = ev.getActionMasked();
        // A new touch cancels the pending step; lifting or cancelling the touch schedules a fresh
        // full delay.
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(next);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restart();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop so the handler doesn't keep stepping a detached view; onAttachedToWindow
        // restarts it.
        handler.removeCallbacks(next);
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so old images
         * don't linger after setImages.
         */
        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt when the images change.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(container.getContext()).load(images.get(position)).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerClickListener != null) {
                        // Reports positions from 1, e.g. the third image gives 3.
                        onBannerClickListener.OnBannerClick(v, position + 1);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
