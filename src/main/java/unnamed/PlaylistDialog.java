/*
 * Wraps the full-screen dialog that lets the user pick a playlist for one song. The constructor
 * builds that dialog with a PlaylistDialogListener that receives this wrapper and the song, and
 * show displays it through the stored fragment manager under this class's name as its tag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import siva.app.music7pro.data.model.Music;

public final class PlaylistDialog {
    public final FragmentManager fragmentManager;
    public FullScreenDialog dialog;

    public PlaylistDialog(Context context, FragmentManager fragmentManager,
                          Music music) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.fragmentManager = fragmentManager;
        dialog = FullScreenDialog.create(
                new PlaylistDialogListener(context, this, music),
                false, false);
    }

    /**
     * Static accessor the listener uses to reach and dismiss the dialog once a playlist row is
     * tapped.
     */
    public static final FullScreenDialog getDialog(PlaylistDialog playlistDialog) {
        return playlistDialog.dialog;
    }

    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public final void show() {
        // Any exception raised while showing is logged instead of reaching the caller.
        try {
            DialogFragment dialogFragment = dialog;
            if (dialogFragment != null) {
                dialogFragment.show(fragmentManager, PlaylistDialog.class.getName());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
