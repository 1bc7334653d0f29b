/*
 * Closes the owning full-screen dialog when its sliding panel reaches the collapsed state; slide
 * offsets are ignored.
 */
package unnamed;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class PanelStateListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final FullScreenDialog fullScreenDialog;

    public PanelStateListener(FullScreenDialog fullScreenDialog) {
        this.fullScreenDialog = fullScreenDialog;
    }

    @Override
    public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // Other states, including mid-drag ones, leave the dialog open.
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            this.fullScreenDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onPanelSlide(View view, float f) {
    }
}
