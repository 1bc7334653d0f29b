/*
 * Moves the item that a dragged item is passing over, so it slides aside during the drag. Each
 * onDraw measures how far the dragged holder has crossed the target with computeFraction, eases
 * that value with smooth, and turns it into a translation with applyTranslation. setActiveHolder
 * picks the target and sends the previous one back to rest. attach and reset add and remove the
 * decoration, and reset clears the shared drag state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that translates the swap target item while another item is being dragged.
 */
public class ItemRecoverAnimation extends BaseDragItemDecoration {

    /**
     * Shared end listener: when a return animation ends, it detaches itself and sets both
     * translations to 0, so the view keeps no leftover offset.
     */
    public static final ViewPropertyAnimatorListener RESET_LISTENER =
            new ViewPropertyAnimatorListener() {

                @Override
                public void onAnimationStart(View view) {
                }

                @Override
                public void onAnimationCancel(View view) {
                }

                @Override
                public void onAnimationEnd(View view) {
                    ViewCompat.animate(view).setListener(null);
                    view.setTranslationX(0);
                    view.setTranslationY(0);
                }
            };

    /**
     * Scratch rects refilled on each computeFraction call: viewBounds gets the target's decoration
     * offsets, and decorInsets gets its layout margins.
     */
    public final Rect viewBounds = new Rect();
    public final Rect decorInsets = new Rect();
    /**
     * Size, margins and item id of the dragged item. applyTranslation and onDraw read it until
     * reset sets it to null.
     */
    public DragItemInfo metrics;

    public int dragOffsetX;
    public int dragOffsetY;

    public RecyclerView.ViewHolder activeHolder;
    public boolean attached;
    public Interpolator interpolator;
    public float smoothedFraction;

    /**
     * Decoration offsets of the dragged item, captured once in the constructor and used by
     * applyTranslation as part of the step size.
     */
    public final Rect holderBounds = new Rect();

    public float rawFraction = 0;
    /**
     * When true, the next onDraw uses the raw fraction directly instead of easing toward it.
     */
    public boolean snapPending;


    public ItemRecoverAnimation(RecyclerView recyclerView, RecyclerView.ViewHolder holder,
                                DragItemInfo metrics) {
        super(recyclerView, holder);
        this.metrics = metrics;
        // Reads draggingItem after the super call and fills holderBounds once.
        RecyclerViewUtils.getDecorationOffsets(
                this.recyclerView.getLayoutManager(),
                draggingItem.itemView,
                holderBounds);
    }

    /**
     * Computes how far the dragged holder has moved over the target holder, clamped to [0, 1].
     */
    public final float computeFraction(RecyclerView.ViewHolder draggedHolder,
                                  RecyclerView.ViewHolder targetHolder) {
        final View targetView = targetHolder.itemView;

        final int from = draggedHolder.getLayoutPosition();
        final int to = targetHolder.getLayoutPosition();

        RecyclerView rv = recyclerView;
        RecyclerViewUtils.getDecorationOffsets(rv.getLayoutManager(), targetView, viewBounds);
        RecyclerViewUtils.getLayoutMargins(targetView, decorInsets);

        // One full step of the target on each axis: its size plus margins plus decoration offsets
        // on both sides.
        final int height = targetView.getHeight()
                + decorInsets.top + decorInsets.bottom
                + viewBounds.top + viewBounds.bottom;

        final int width = targetView.getWidth()
                + decorInsets.left + decorInsets.right
                + viewBounds.left + viewBounds.right;

        float rawProgress;
        // The dragged item's position minus the drag offset, divided by the step. A zero step
        // gives 0 instead of dividing by zero.
        float draggedRect = draggedHolder.itemView.getLeft() - dragOffsetX;
        if (width != 0) {
            rawProgress = draggedRect / width;
        } else {
            rawProgress = 0f;
        }

        float draggedRectTop = draggedHolder.itemView.getTop() - dragOffsetY;
        float verticalProgress;

        if (height != 0) {
            verticalProgress = draggedRectTop / height;
        } else {
            verticalProgress = 0f;
        }

        final int orientation = RecyclerViewUtils.getOrientation(rv);

        // Moving toward a lower position uses the raw ratio; otherwise 1 is added. Example,
        // vertical with step 100: going from 5 to 4 with a top offset of 30 gives 0.3; going from
        // 4 to 5 with an offset of -70 gives -0.7 + 1 = 0.3. The horizontal branch applies the
        // same shift to the left-based ratio, and any other orientation gives 0.
        if (orientation == RecyclerView.VERTICAL) {
            if (from > to) {
                rawProgress = verticalProgress;
            } else {
                rawProgress = verticalProgress + 1;
            }
        } else if (orientation == RecyclerView.HORIZONTAL) {
            if (from <= to) {
                rawProgress += 1;
            }
        } else {
            rawProgress = 0f;
        }

        // Clamped to [0, 1], e.g. 1.4 becomes 1 and -0.2 becomes 0.
        return Math.min(Math.max(rawProgress, 0f), 1f);
    }


    /**
     * Tears down a drag. It detaches the decoration, finishes item animations and scrolling, and
     * gives the active holder one last translation. It then clears the holders, offsets, fractions
     * and metrics so that attach can add the decoration again.
     */
    public void reset(boolean shouldUpdateActionState) {
        if (attached) {
            recyclerView.removeItemDecoration(this);
        }

        RecyclerView rv = this.recyclerView;
        RecyclerView.ItemAnimator itemAnimator = rv.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.endAnimations();
        }

        rv.stopScroll();

        if (activeHolder != null) {
            // This must run before draggingItem and metrics are nulled below, because
            // applyTranslation reads both.
            applyTranslation(draggingItem, activeHolder, smoothedFraction);
            restoreItemView(activeHolder.itemView, 1.0f, 1.0f, 0f, 1.0f, shouldUpdateActionState);
            activeHolder = null;
        }

        draggingItem = null;

        dragOffsetX = 0;
        dragOffsetY = 0;

        this.smoothedFraction = 0;
        this.rawFraction = 0;

        attached = false;
        metrics = null;
    }


    public void onViewHolderRemoved(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder == activeHolder) {
            this.setActiveHolder(null);
        }
    }

    public void setActiveHolder(RecyclerView.ViewHolder holder) {
        if (activeHolder == holder) {
            return;
        }

        // The old target slides back to 0 over 10 ms, and RESET_LISTENER zeroes it again when that
        // animation ends.
        if (activeHolder != null) {
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(activeHolder.itemView);
            animator.cancel();
            animator.setDuration(10L)
                    .translationX(0F)
                    .translationY(0F)
                    .setListener(RESET_LISTENER)
                    .start();
        }

        this.activeHolder = holder;

        // Cancels any running animation on the new target so it does not fight the per-frame
        // translation set in onDraw.
        if (this.activeHolder != null) {
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(activeHolder.itemView);
            animator.cancel();
        }

        // Makes the next frame jump straight to the new target's fraction instead of easing from
        // the old target's value.
        this.snapPending = true;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Adds this decoration to the RecyclerView if it is not attached yet.
     */
    public void attach() {
        if (attached) {
            return;
        }
        // Inserted at index 0 of the decoration list; the attached flag prevents a second add.
        recyclerView.addItemDecoration(this, 0);
        attached = true;
    }

    /**
     * Sets the offsets subtracted from the dragged item's left and top position.
     */
    public void setDragOffsets(int dragOffsetX, int dragOffsetY) {
        this.dragOffsetX = dragOffsetX;
        this.dragOffsetY = dragOffsetY;
    }

    /**
     * Translates the target item along the list orientation by the given fraction.
     */
    public final void applyTranslation(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to, float fraction) {
        final View view = to.itemView;

        final int fromPos = from.getLayoutPosition();
        final int toPos = to.getLayoutPosition();

        final Rect bounds = holderBounds;
        final Rect margins = metrics.margins;

        // Step sizes come from the dragged item's metrics and holderBounds, not from the target
        // view.
        int height = bounds.top + bounds.bottom + margins.top + margins.bottom + metrics.height;

        int width = bounds.right + margins.left + margins.right + bounds.left + metrics.width;

        // Optional easing applied to the fraction passed in, after onDraw has smoothed it.
        if (interpolator != null) {
            fraction = interpolator.getInterpolation(fraction);
        }

        int orientation = RecyclerViewUtils.getOrientation(this.recyclerView);
        switch (orientation) {
            case RecyclerView.HORIZONTAL:
                // Moving toward a lower position shifts the target forward by fraction times step;
                // otherwise the target starts one step back. Example with step 100 and fraction
                // 0.3: 30 in the first case and (0.3 - 1) × 100 = -70 in the second.
                if (fromPos > toPos) {
                    view.setTranslationX(width * fraction);
                } else {
                    view.setTranslationX((fraction - 1) * width);
                }
                break;

            case RecyclerView.VERTICAL:
                if (fromPos > toPos) {
                    view.setTranslationY(height * fraction);
                } else {
                    view.setTranslationY((fraction - 1) * height);
                }
                break;
        }
    }

    /**
     * Exponential easing: each call moves 30% of the way from previous to target, then snaps to
     * the target once within 0.01. Example: 0 toward 1 gives 0.3; 0.995 toward 1 gives 0.9965,
     * which is within 0.01 and becomes 1.
     */
    public static float smooth(float previous, float target) {
        float factor = 0.3f; // alpha
        float next = previous * (1 - factor) + target * factor;

        // snaps to the target value if the difference is small.

        float diff = Math.abs(next - target);
        if (diff < 0.01f) {
            next = target;
        }

        return next;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        RecyclerView.ViewHolder currentHolder = draggingItem;
        RecyclerView.ViewHolder targetHolder = this.activeHolder;

        if (activeHolder == null || currentHolder == null) {
            return;
        }

        // Acts only while the dragged holder is the item described by metrics.
        if (currentHolder.getItemId() == metrics.itemId) {
            rawFraction = computeFraction(currentHolder, targetHolder);

            // The first frame after a target change takes the raw value; later frames ease toward
            // it.
            if (snapPending) {
                smoothedFraction = rawFraction;
                snapPending = false;
            } else {
                smoothedFraction = smooth(smoothedFraction, rawFraction);
            }

            applyTranslation(currentHolder, targetHolder, smoothedFraction);
        }
    }

}
