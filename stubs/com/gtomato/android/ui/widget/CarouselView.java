/*
 * Stand-in for com.gtomato.android.ui.widget.CarouselView (library not served): a horizontal RecyclerView
 * of its adapter's items. The item nearest its centre is the selected one: it is reported to the
 * OnItemSelectedListener when a scroll comes to rest, and the ViewTransformer (if set) is given every
 * visible item with its distance from the centre, in item widths, after each scroll and layout.
 * smoothScrollToPosition brings the item (the first and the last too) to the centre; asked before any item is laid out, it centres the
 * item at the next layout. q(boolean) switches snapping to the centre item
 * on or off (on by default). Written from its callers, not from the library's code.
 */
package com.gtomato.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CarouselView extends RecyclerView {

    /** Shapes an item by its place: position 0 is the centre, -1 / 1 one item width to the left / right. */
    public interface ViewTransformer {
        void transform(View view, float position);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(CarouselView carouselView, int position);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private boolean snapping;
    private ViewTransformer transformer;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentPosition = NO_POSITION;
    private int pendingPosition = NO_POSITION;

    public CarouselView(@NonNull Context context) {
        this(context, null);
    }

    public CarouselView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        q(true);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                transformChildren();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    updateSelection();
                }
            }
        });
    }

    public void setTransformer(ViewTransformer transformer) {
        this.transformer = transformer;
        transformChildren();
    }

    /** Snapping of the centre item: on (true) or off. */
    public CarouselView q(boolean snapToCentre) {
        if (snapToCentre != snapping) {
            snapHelper.attachToRecyclerView(snapToCentre ? this : null);
            snapping = snapToCentre;
        }
        return this;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void smoothScrollToPosition(int position) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || position < 0 || getAdapter() == null || position >= getAdapter().getItemCount()) {
            return;
        }
        if (getChildCount() == 0) {
            pendingPosition = position;
            scrollToPosition(position);
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 100f / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View first = getChildAt(0);
        int side = first == null ? 0 : (getWidth() - first.getWidth()) / 2;
        if (side > 0 && side != getPaddingLeft()) {
            // Room on both sides, so that the first and the last item can come to the centre too
            setClipToPadding(false);
            setPadding(side, getPaddingTop(), side, getPaddingBottom());
            return;
        }
        View pending = pendingPosition == NO_POSITION ? null : getLayoutManager().findViewByPosition(pendingPosition);
        if (pending != null) {
            pendingPosition = NO_POSITION;
            scrollBy((pending.getLeft() + pending.getRight()) / 2 - getWidth() / 2, 0);
        }
        transformChildren();
        if (getScrollState() == SCROLL_STATE_IDLE) {
            updateSelection();
        }
    }

    private View centreChild() {
        float centre = getWidth() / 2f;
        View best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - centre);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    private void transformChildren() {
        if (transformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getWidth();
            float position = width == 0 ? 0f : ((child.getLeft() + child.getRight()) / 2f - centre) / width;
            transformer.transform(child, position);
        }
    }

    private void updateSelection() {
        View child = centreChild();
        int position = child == null ? NO_POSITION : getChildAdapterPosition(child);
        if (position != currentPosition) {
            currentPosition = position;
            if (position != NO_POSITION && onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, position);
            }
        }
    }
}
