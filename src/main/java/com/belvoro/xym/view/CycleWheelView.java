package com.belvoro.xym.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Wheel picker: five rows tall, the label in the middle row is the selected one (drawn darker).
 * When a scroll stops, or a label is tapped, the nearest label moves to the middle. Whenever the
 * wheel has settled (after being shown, or after setSelection), the WheelItemSelectedListener is
 * told the label in the middle.
 */
public class CycleWheelView extends ListView {

    public interface WheelItemSelectedListener {
        void onItemSelected(int position, String label);
    }

    /** Blank rows above and below the labels, so the first and last can reach the middle. */
    private static final int PAD = 2;
    private final int itemHeight;
    private ArrayList<String> labels = new ArrayList<>();
    private int selection;
    private WheelItemSelectedListener wheelItemSelectedListener;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (wheelItemSelectedListener != null && selection < labels.size()) {
                wheelItemSelectedListener.onItemSelected(selection, labels.get(selection));
            }
        }
    };

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return labels.size() + 2 * PAD;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(16);
            int index = position - PAD;
            tv.setText(index >= 0 && index < labels.size() ? labels.get(index) : "");
            tv.setTextColor(index == selection ? 0xFF333333 : 0xFFBBBBBB);
            return tv;
        }
    };

    public CycleWheelView(Context context) {
        this(context, null);
    }

    public CycleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        setDivider(null);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setAdapter(adapter);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getChildCount() > 0) {
                    // The row at the top decides what is in the middle.
                    boolean pastHalf = -getChildAt(0).getTop() > itemHeight / 2;
                    choose(getFirstVisiblePosition() + (pastHalf ? 1 : 0));
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position - PAD);
            }
        });
    }

    public void setLabels(ArrayList<String> labels) {
        this.labels = labels;
        setSelection(0);
    }

    public void setOnWheelItemSelectedListener(WheelItemSelectedListener listener) {
        this.wheelItemSelectedListener = listener;
    }

    /** Selects label position (moves it to the middle row). */
    @Override
    public void setSelection(int position) {
        selection = Math.max(0, Math.min(labels.size() - 1, position));
        adapter.notifyDataSetChanged();
        // Row selection + PAD is in the middle when row selection is at the top.
        super.setSelection(selection);
        // posted: runs once the wheel is shown and its listener set
        removeCallbacks(report);
        post(report);
    }

    private void choose(int index) {
        if (index < 0 || index >= labels.size()) {
            return;
        }
        setSelection(index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (2 * PAD + 1), MeasureSpec.EXACTLY));
    }
}
