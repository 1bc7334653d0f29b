/*
 * Holds a fragment manager and one prebuilt equalizer-chooser dialog, and shows that dialog when
 * asked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Builds one full-screen dialog in the constructor, with EqualizerChooserCallback supplying its
 * content. Every show call shows that same instance.
 */
public final class EqualizerDialog {
    public FullScreenDialog dialog;
    public final FragmentManager fragmentManager;

    public EqualizerDialog(Activity activity, Context context, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.fragmentManager = fragmentManager;
        // Passing this lets the chooser's row handler reach getFragmentManager when it opens the
        // in-app equalizer.
        this.dialog = FullScreenDialog.create(new EqualizerChooserCallback(context, this, activity), false, false);
    }

    public final FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    /**
     * Shows with an empty tag. A null dialog is skipped, and any exception from showing is logged
     * instead of thrown.
     */
    public final void show() {
        try {
            FullScreenDialog fullScreenDialog = this.dialog;
            if (fullScreenDialog != null) {
                fullScreenDialog.show(this.fragmentManager, "");
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
