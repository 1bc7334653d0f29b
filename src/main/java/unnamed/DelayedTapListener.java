package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Gesture listener that forwards touch events and sends delayed up events.
 */
public class DelayedTapListener extends GestureDetector.SimpleOnGestureListener {

    public final GestureDetector detector;
    public final View view;

    public DelayedTapListener(View view) {
        this.view = view;
        // The detector calls back into this listener, so the gesture callbacks below run from
        // onTouch().
        this.detector = new GestureDetector(view.getContext(), this);
    }

    public static void sendUpEvent(MotionEvent motionEvent) {
        motionEvent.setAction(MotionEvent.ACTION_UP);
        TouchDispatcher.INSTANCE.dispatch(motionEvent);
    }

    public static void dispatchEvent(MotionEvent motionEvent) {
        TouchDispatcher.INSTANCE.dispatch(motionEvent);
    }

    public boolean onTouch(MotionEvent motionEvent, View view) {
        // With more than one pointer the action is rewritten to UP. Both dispatches and the
        // detector then see an UP event.
        if (motionEvent.getPointerCount() > 1) {
            // More than one pointer: send an up event first
            motionEvent.setAction(MotionEvent.ACTION_UP);
            TouchDispatcher.INSTANCE.dispatch(motionEvent);
        }
        TouchDispatcher.INSTANCE.dispatch(motionEvent);
        // A copy of the event is set to UP and dispatched again 1000 ms later.
        final MotionEvent upEvent = MotionEvent.obtain(motionEvent);
        view.postDelayed(() -> {
            sendUpEvent(upEvent);
        }, 1000);

        return detector.onTouchEvent(motionEvent);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // The action is put back before returning, so the detector keeps the original action. The
        // delayed dispatch sends a copy of the up event 200 ms later.
        int oldAction = motionEvent.getAction();

        motionEvent.setAction(MotionEvent.ACTION_UP);

        final MotionEvent upEvent = MotionEvent.obtain(motionEvent);
        view.postDelayed(() -> {
            dispatchEvent(upEvent);
        }, 200);

        motionEvent.setAction(oldAction);

        return false;
    }

    /**
     * Forwards an up event on long press.
     */
    @Override
    public void onLongPress(MotionEvent motionEvent) {
        super.onLongPress(motionEvent);
        motionEvent.setAction(MotionEvent.ACTION_UP);
        TouchDispatcher.INSTANCE.dispatch(motionEvent);
    }

    /**
     * Consumes double tap events.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Returning true marks the double tap as handled.
        return true;
    }
}
