/*
 * Stand-in for com.sothree.slidinguppanel.SlidingUpPanelLayout (the served 3.4.0 needs android.support at
 * run time): a layout of two children, the main content and a panel. Collapsed, the panel shows its top
 * umanoPanelHeight at the bottom; expanded, it covers the layout. It slides between the two by dragging
 * (its top strip, or umanoDragView if given) or by setPanelState, and reports the slide offset and each
 * state change to its PanelSlideListeners. Attributes: umanoPanelHeight, umanoFadeColor, umanoDragView,
 * umanoOverlay, umanoInitialState. Written from its callers, not from the library's code.
 */
package com.sothree.slidinguppanel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import siva.app.music7pro.R;

public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * Only three states exist here, whereas the library also has ANCHORED and HIDDEN; with no
     * anchor point, the panel settles only collapsed or expanded.
     */
    public enum PanelState {
        EXPANDED, COLLAPSED, DRAGGING
    }

    public interface PanelSlideListener {
        /** slideOffset: 0 collapsed … 1 expanded. */
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new CopyOnWriteArrayList<>();
    private final Paint fadePaint = new Paint();
    private final ViewDragHelper dragHelper;
    private int panelHeight;
    private int fadeColor;
    private boolean overlay;
    private int dragViewId;
    private View dragView;
    private PanelState state = PanelState.COLLAPSED;
    private float slideOffset;
    private boolean firstLayout = true;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        panelHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68, getResources().getDisplayMetrics()));
        fadeColor = 0x99000000;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingUpPanelLayout, defStyle, 0);
            panelHeight = a.getDimensionPixelSize(R.styleable.SlidingUpPanelLayout_umanoPanelHeight, panelHeight);
            fadeColor = a.getColor(R.styleable.SlidingUpPanelLayout_umanoFadeColor, fadeColor);
            dragViewId = a.getResourceId(R.styleable.SlidingUpPanelLayout_umanoDragView, 0);
            overlay = a.getBoolean(R.styleable.SlidingUpPanelLayout_umanoOverlay, false);
            // The library reads umanoInitialState as an index into its states (expanded,
            // collapsed, anchored, hidden); here any value but 0 starts collapsed, so anchored and
            // hidden both give collapsed.
            if (a.getInt(R.styleable.SlidingUpPanelLayout_umanoInitialState, 1) == 0) {
                state = PanelState.EXPANDED;
                slideOffset = 1f;
            }
            a.recycle();
        }
        setWillNotDraw(false);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public PanelState getPanelState() {
        return state;
    }

    /** Slides the panel to EXPANDED or COLLAPSED (DRAGGING is only ever reported, not set). */
    public void setPanelState(PanelState newState) {
        // A null or DRAGGING state is silently ignored here, whereas the library throws
        // IllegalArgumentException for both.
        if (newState == null || newState == PanelState.DRAGGING || newState == state) {
            return;
        }
        View panel = panel();
        float target = newState == PanelState.EXPANDED ? 1f : 0f;
        if (panel == null || firstLayout || !isLaidOut()) {
            slideOffset = target;
            setState(newState);
            requestLayout();
            return;
        }
        if (dragHelper.smoothSlideViewTo(panel, panel.getLeft(), topFor(target))) {
            setState(PanelState.DRAGGING);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            slideOffset = target;
            setState(newState);
        }
    }

    private View main() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** The distance the panel travels between collapsed and expanded. */
    private int range() {
        View panel = panel();
        return panel == null ? 0 : Math.max(0, panel.getMeasuredHeight() - panelHeight);
    }

    private int collapsedTop() {
        return getHeight() - getPaddingBottom() - panelHeight;
    }

    private int topFor(float offset) {
        return collapsedTop() - Math.round(offset * range());
    }

    private float offsetFor(int top) {
        int range = range();
        return range == 0 ? 0f : Math.max(0f, Math.min(1f, (collapsedTop() - top) / (float) range));
    }

    private void setState(PanelState newState) {
        if (newState == state) {
            return;
        }
        PanelState previous = state;
        state = newState;
        View panel = panel();
        for (PanelSlideListener listener : listeners) {
            listener.onPanelStateChanged(panel, previous, newState);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (dragViewId != 0) {
            dragView = findViewById(dragViewId);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The library throws IllegalStateException unless it has exactly two children and an exact
        // width and height; this stub accepts any child count and takes the spec's size whatever
        // its mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        View main = main();
        if (main != null) {
            int mainHeight = overlay ? innerHeight : Math.max(0, innerHeight - panelHeight);
            main.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mainHeight, MeasureSpec.EXACTLY));
        }
        View panel = panel();
        if (panel != null) {
            LayoutParams lp = panel.getLayoutParams();
            int panelSpec;
            if (lp.height >= 0) {
                panelSpec = MeasureSpec.makeMeasureSpec(Math.min(lp.height, innerHeight), MeasureSpec.EXACTLY);
            } else if (lp.height == LayoutParams.WRAP_CONTENT) {
                panelSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
            } else {
                panelSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
            }
            panel.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), panelSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View main = main();
        if (main != null) {
            main.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + main.getMeasuredWidth(),
                    getPaddingTop() + main.getMeasuredHeight());
        }
        View panel = panel();
        if (panel != null) {
            int top = topFor(slideOffset);
            panel.layout(getPaddingLeft(), top, getPaddingLeft() + panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
        firstLayout = false;
    }

    /**
     * No shadow is drawn above the panel, whereas the library draws one umanoShadowHeight tall,
     * and the main child is not shifted by umanoParallaxOffset.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == main() && slideOffset > 0f && (fadeColor >>> 24) != 0) {
            int alpha = Math.round((fadeColor >>> 24) * slideOffset);
            fadePaint.setColor((alpha << 24) | (fadeColor & 0x00FFFFFF));
            canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), fadePaint);
        }
        return result;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /** Whether a touch at (x, y) may start a drag: on the drag view if one is set, else on the panel's top strip. */
    private boolean isDragHandle(int x, int y) {
        View panel = panel();
        if (panel == null) {
            return false;
        }
        if (dragView != null) {
            int[] here = new int[2];
            int[] there = new int[2];
            getLocationOnScreen(here);
            dragView.getLocationOnScreen(there);
            int sx = here[0] + x;
            int sy = here[1] + y;
            return sx >= there[0] && sx < there[0] + dragView.getWidth() && sy >= there[1] && sy < there[1] + dragView.getHeight();
        }
        return x >= panel.getLeft() && x < panel.getRight() && y >= panel.getTop() && y < panel.getTop() + panelHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || panel() == null) {
            dragHelper.cancel();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !isDragHandle((int) ev.getX(), (int) ev.getY())) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || panel() == null) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !isDragHandle((int) ev.getX(), (int) ev.getY())) {
            return false;
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    private final class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == panel();
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return Math.max(topFor(1f), Math.min(collapsedTop(), top));
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return range();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            slideOffset = offsetFor(top);
            setState(PanelState.DRAGGING);
            for (PanelSlideListener listener : listeners) {
                listener.onPanelSlide(changedView, slideOffset);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            boolean expand = yvel < 0 || (yvel == 0 && slideOffset >= 0.5f);
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), topFor(expand ? 1f : 0f));
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_IDLE) {
                View panel = panel();
                slideOffset = panel == null ? slideOffset : offsetFor(panel.getTop());
                setState(slideOffset >= 1f ? PanelState.EXPANDED : PanelState.COLLAPSED);
            }
        }
    }
}
