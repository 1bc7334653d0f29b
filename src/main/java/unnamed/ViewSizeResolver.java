/*
 * Works out the pixel size a view will occupy so an image request can be sized to it.
 * ViewSizeHelper reads each axis from the layout params, then from the measured size, then from
 * the screen when the view wraps its content, subtracting padding when the resolver asks.
 * computeSize yields a size only when both axes are positive. awaitSize returns that size at once,
 * or registers a pre-draw listener that retries each frame, resumes the coroutine with the first
 * size found, and is removed on success or cancellation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import coil.size.SizeResolver;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import coil.size.PixelSize;
import coil.size.Size;

/**
 * A size resolver that computes the size of its view.
 */
public interface ViewSizeResolver<T extends View> extends SizeResolver {
    Companion COMPANION = Companion.INSTANCE;

    public T getView();

    public boolean shouldSubtractPadding();

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        public Companion() {
            super();
        }

        /**
         * Builds the default resolver, passing the view and flag through unchanged.
         */
        public final <T extends View> ViewSizeResolver<T> create(T view, boolean shouldSubtractPadding) {
            return new ViewSizeResolverImpl<T>(view, shouldSubtractPadding);
        }

        // Bit 2 of mask marks shouldSubtractPadding as left out; it then defaults to true.
        public static ViewSizeResolver create$default(Companion companion, View view, boolean shouldSubtractPadding, int mask, Object obj) {
            if ((mask & 2) != 0) shouldSubtractPadding = true;
            return companion.create(view, shouldSubtractPadding);
        }
    }

    public static final class ViewSizeHelper {
        public ViewSizeHelper() {
            super();
        }

        /**
         * Tries three sources in turn. With padding 20: a layout width of 300 gives 280. A
         * MATCH_PARENT (-1) layout gives -21, so a measured width of 500 gives 480. WRAP_CONTENT
         * (-2) before measuring gives 0 - 20, so the screen size in pixels is returned with no
         * padding taken off. Any other case returns -1, which computeSize treats as not yet known.
         */
        public static <T extends View> int calculateDimension(ViewSizeResolver<T> view, int layoutDimension, int rawMeasuredDimension, int padding, boolean isWidth) {
            int layoutDimensionMinusPadding = layoutDimension - padding;
            if (layoutDimensionMinusPadding > 0) {
                return layoutDimensionMinusPadding;
            }
            int rawMeasuredDimensionMinusPadding = rawMeasuredDimension - padding;
            if (rawMeasuredDimensionMinusPadding > 0) {
                return rawMeasuredDimensionMinusPadding;
            }
            if (layoutDimension == -2) {
                DisplayMetrics displayMetrics = view.getView().getContext().getResources().getDisplayMetrics();
                return isWidth ? displayMetrics.widthPixels : displayMetrics.heightPixels;
            }
            return -1;
        }

        public static <T extends View> int computeHeight(ViewSizeResolver<T> view) {
            ViewGroup.LayoutParams layoutParams = view.getView().getLayoutParams();
            // Missing layout params fall back to -1, so only the measured height can then supply a
            // value.
            int layoutDimension = layoutParams != null ? layoutParams.height : -1;
            return calculateDimension(view, layoutDimension, view.getView().getHeight(),
                    view.shouldSubtractPadding() ? view.getView().getPaddingTop() + view.getView().getPaddingBottom() : 0, false);
        }

        public static <T extends View> PixelSize computeSize(ViewSizeResolver<T> view) {
            int width = computeWidth(view);
            // Width is checked before height is computed, so an unknown width returns null without
            // reading height. A null result makes awaitSize wait for a later pre-draw pass.
            if (width <= 0) return null;
            int height = computeHeight(view);
            if (height <= 0) return null;
            return new PixelSize(width, height);
        }

        public static <T extends View> int computeWidth(ViewSizeResolver<T> view) {
            ViewGroup.LayoutParams layoutParams = view.getView().getLayoutParams();
            int layoutDimension = layoutParams != null ? layoutParams.width : -1;
            return calculateDimension(view, layoutDimension, view.getView().getWidth(),
                    view.shouldSubtractPadding() ? view.getView().getPaddingLeft() + view.getView().getPaddingRight() : 0, true);
        }

        public static <T extends View> void removeOnPreDrawSafely(ViewSizeResolver<T> view, ViewTreeObserver viewTreeObserver,
                ViewTreeObserver.OnPreDrawListener listener) {
            // Removing a listener from an observer that is no longer alive throws, so the view's
            // current observer is used instead.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(listener);
            } else {
                view.getView().getViewTreeObserver().removeOnPreDrawListener(listener);
            }
        }

        // Returns the size at once when the view is measured, else suspends until the next pre-draw pass yields one.
        public static <T extends View> Object awaitSize(ViewSizeResolver<T> view, Continuation<? super Size> completion) {
            PixelSize size = computeSize(view);
            if (size == null) {
                CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl<>(CoroutineIntrinsicsJvm.intercepted(completion), 1);
                CancellableContinuation continuation = cancellableContinuation;
                cancellableContinuation.initCancellability();
                ViewTreeObserver viewTreeObserver = view.getView().getViewTreeObserver();
                ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    // Ensures the continuation is resumed at most once, even if onPreDraw runs
                    // again.
                    public boolean finished;

                    @Override
                    public boolean onPreDraw() {
                        PixelSize resolvedSize = ViewSizeHelper.resolveSize(view);
                        if (resolvedSize != null) {
                            ViewSizeHelper.removePreDrawListener(view, viewTreeObserver, this);
                            if (!finished) {
                                finished = true;
                                Continuation resumed = continuation;
                                resumed.resumeWith(Result.constructorImpl(resolvedSize));
                            }
                        }
                        // Returning true lets the current frame draw whether or not a size was
                        // found.
                        return true;
                    }
                };
                viewTreeObserver.addOnPreDrawListener(preDrawListener);
                final class RemoveListenerOnCancel extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        invoke((Throwable) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Throwable cause) {
                        ViewSizeHelper.removePreDrawListener(view, viewTreeObserver, preDrawListener);
                    }

                    public RemoveListenerOnCancel() {
                        super(1);
                    }
                }
                // If the waiting coroutine is cancelled, the listener is removed so it stops
                // running on every pre-draw pass.
                cancellableContinuation.invokeOnCancellation(new RemoveListenerOnCancel());
                // getResult returns the suspension marker until the listener resumes the
                // continuation. That marker is passed back so the caller's coroutine stays
                // suspended.
                Object result = cancellableContinuation.getResult();
                if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    DebugProbesKt.probeCoroutineSuspended(completion);
                }
                return result;
            }
            return size;
        }

        public static final PixelSize resolveSize(ViewSizeResolver view) {
            return computeSize(view);
        }

        public static final void removePreDrawListener(ViewSizeResolver view, ViewTreeObserver viewTreeObserver,
                ViewTreeObserver.OnPreDrawListener listener) {
            removeOnPreDrawSafely(view, viewTreeObserver, listener);
        }
    }
}
