/*
 * Stand-in for com.futuremind.recyclerviewfastscroll.FastScroller (library not served): a slim vertical
 * strip, placed beside a RecyclerView, with a handle that follows the list's scroll position; dragging the
 * handle (or touching the strip) scrolls the list to the same place. It hides itself while the list fits
 * on screen. Written from its callers (setRecyclerView), not from the library's code.
 */
package com.futuremind.recyclerviewfastscroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws only a rounded handle on its own canvas and turns the touch height straight into an
 * adapter position; unlike the library, it shows no bubble beside the handle, so section titles
 * that the library takes from an adapter implementing its SectionTitleProvider interface never
 * appear here.
 */
public class FastScroller extends View {

    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF handle = new RectF();
    private final float dp;
    private RecyclerView recyclerView;
    private boolean dragging;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            updateVisibility();
            invalidate();
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics());
        handlePaint.setColor(0xAAFFFFFF);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
            recyclerView.post(this::updateVisibility);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(Math.round(24 * dp), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    private int range() {
        return recyclerView == null ? 0 : recyclerView.computeVerticalScrollRange();
    }

    private int extent() {
        return recyclerView == null ? 0 : recyclerView.computeVerticalScrollExtent();
    }

    private void updateVisibility() {
        setVisibility(recyclerView != null && range() > extent() ? VISIBLE : INVISIBLE);
    }

    private float handleHeight() {
        return Math.max(40 * dp, Math.min(getHeight() / 4f, 64 * dp));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int scrollable = range() - extent();
        if (recyclerView == null || scrollable <= 0) {
            return;
        }
        float fraction = Math.max(0f, Math.min(1f, recyclerView.computeVerticalScrollOffset() / (float) scrollable));
        float h = handleHeight();
        float top = getPaddingTop() + fraction * (getHeight() - getPaddingTop() - getPaddingBottom() - h);
        float w = 6 * dp;
        float cx = getWidth() / 2f;
        handle.set(cx - w / 2f, top, cx + w / 2f, top + h);
        handlePaint.setAlpha(dragging ? 255 : 170);
        canvas.drawRoundRect(handle, w / 2f, w / 2f, handlePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || range() <= extent()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollListTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollListTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Scrolls the list to the place that the touch's height stands for. */
    private void scrollListTo(float y) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        float h = handleHeight();
        float travel = getHeight() - getPaddingTop() - getPaddingBottom() - h;
        float fraction = travel <= 0 ? 0f : Math.max(0f, Math.min(1f, (y - getPaddingTop() - h / 2f) / travel));
        int position = Math.round(fraction * (adapter.getItemCount() - 1));
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
        invalidate();
    }
}
