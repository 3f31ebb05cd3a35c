/*
 * Stand-in for com.smarteist:autoimageslider, which no registry here serves: a FrameLayout that
 * shows one page of a SliderViewAdapter at a time, moves to the neighbouring page on a horizontal
 * swipe, and can cycle through the pages on a timer. Only the members the app calls exist.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;

    private SliderViewAdapter<?> adapter;
    private Page<?> page;
    private int position;
    private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    private long scrollTimeMillis = 2000L;
    private boolean autoCycling;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            showPosition(position);
        }
    };

    private final Runnable cycleStep = new Runnable() {
        @Override
        public void run() {
            int step = autoCycleDirection == AUTO_CYCLE_DIRECTION_RIGHT ? 1 : -1;
            showPosition(position + step);
            scheduleCycle();
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Replaces the adapter and shows its first page. */
    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        removeAllViews();
        page = null;
        position = 0;
        adapter = sliderAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
            showPosition(0);
        }
    }

    /** AUTO_CYCLE_DIRECTION_RIGHT steps forward; any other value steps backward. */
    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeMillis = Math.max(1, seconds) * 1000L;
        if (autoCycling) {
            scheduleCycle();
        }
    }

    public void startAutoCycle() {
        autoCycling = true;
        scheduleCycle();
    }

    private void scheduleCycle() {
        removeCallbacks(cycleStep);
        if (autoCycling && isAttachedToWindow()) {
            postDelayed(cycleStep, scrollTimeMillis);
        }
    }

    // The position wraps around at both ends. The page's view is created once and rebound.
    private void showPosition(int requested) {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (count <= 0) {
            removeAllViews();
            page = null;
            position = 0;
            return;
        }
        position = ((requested % count) + count) % count;
        // Only one view holder is created here, and it is rebound for each position, so the shown
        // page changes at once; the library's SliderView instead pages through a ViewPager, which
        // slides between pages with an animation.
        if (page == null) {
            page = createPage(adapter);
        }
        if (page.holder.itemView.getParent() != this) {
            removeAllViews();
            addView(page.holder.itemView);
        }
        page.bind(position);
    }

    private <VH extends SliderViewAdapter.ViewHolder> Page<VH> createPage(SliderViewAdapter<VH> adapter) {
        return new Page<>(adapter, adapter.onCreateViewHolder(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycleStep);
        super.onDetachedFromWindow();
    }

    // A horizontal drag beyond the touch slop is taken from the page, so taps still reach it.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                float dy = Math.abs(event.getY() - downY);
                if (dx > touchSlop && dx > dy) {
                    swiping = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop) {
                    // Dragging the finger to the left brings in the next page.
                    showPosition(dx < 0 ? position + 1 : position - 1);
                    scheduleCycle();
                }
                swiping = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                return true;
            default:
                return true;
        }
    }

    private static final class Page<VH extends SliderViewAdapter.ViewHolder> {
        final SliderViewAdapter<VH> adapter;
        final VH holder;

        Page(SliderViewAdapter<VH> adapter, VH holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        void bind(int position) {
            adapter.onBindViewHolder(holder, position);
        }
    }
}
