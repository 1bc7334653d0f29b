/*
 * Fills a full-screen dialog with a two-row list for choosing an equalizer. createView inflates
 * the layout, and bindView wires it: the close button and every row tap dismiss the dialog first.
 * Row 0 opens an in-app equalizer fragment tied to the player's audio session, shown through the
 * owning EqualizerDialog's fragment manager. Any other row asks MusicUtils to launch a picker.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.constraintlayout.widget.ConstraintLayout;

import siva.app.music7pro.R;

public final class EqualizerChooserCallback implements FullScreenDialog.DialogContentCallback {

    public final Activity activity;

    public final Context context;

    public final EqualizerDialog equalizerChooser;

    public EqualizerChooserCallback(Context context, EqualizerDialog equalizerChooser, Activity activity) {
        this.context = context;
        this.equalizerChooser = equalizerChooser;
        this.activity = activity;
    }

    public static final void dismissOnClick(FullScreenDialog dialogFragFullScreen, View it) {
        Intrinsics.checkNotNullParameter(dialogFragFullScreen, "$dialogFragFullScreen");
        dialogFragFullScreen.dismissAllowingStateLoss();
    }

    /**
     * Row index equals position in the names array built in bindView, so reordering that array
     * changes which action each row runs. A picker failure is caught locally and reported with a
     * toast; other exceptions, including from building or showing the fragment, are only logged.
     */
    public static final void onEqualizerItemClick(FullScreenDialog dialogFragFullScreen, EqualizerDialog this$0, Activity activity, AdapterView parent, View view, int pos, long j) {
        Intrinsics.checkNotNullParameter(dialogFragFullScreen, "$dialogFragFullScreen");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        try {
            dialogFragFullScreen.dismissAllowingStateLoss();
            if (pos == 0) {
                // Uses the audio session id current at tap time and adds the fragment under the
                // tag eq.
                EqualizerFragment.FACTORY.builder().withAudioSessionId(PlayerManager.INSTANCE.getAudioSessionId()).withSecondaryColor(-7829368).withPrimaryColor(-1).withAccentColor(-16711681).withBackgroundColor(-16777216).withHighlightColor(-16711936).build().show(this$0.getFragmentManager(), "eq");
                return;
            }
            try {
                MusicUtils.INSTANCE.launchPicker(activity);
            } catch (Exception e) {
                e.printStackTrace();
                ToastHelper.INSTANCE.show(AppResources.getString(R.string.no_equalizer));
            }
        } catch (Exception e2) {
            ErrorLogger.log(e2);
        }
    }

    @Override
    public ConstraintLayout createView() {
        // Inflated with no parent and not attached; the returned root is left for the caller to
        // place.
        ConstraintLayout root = EqualizerChooserBinding.inflate(LayoutInflater.from(this.context), null, false).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(LayoutInflater.f…ntext), null, false).root");
        return root;
    }

    @Override
    public void bindView(View view, FullScreenDialog dialogFragFullScreen) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(dialogFragFullScreen, "dialogFragFullScreen");
        EqualizerChooserBinding equalizerChooserBinding = EqualizerChooserBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(equalizerChooserBinding, "bind(view)");
        equalizerChooserBinding.closeButton.setOnClickListener(it -> dismissOnClick(dialogFragFullScreen, it));
        equalizerChooserBinding.title.setText(AppResources.getString(R.string.choose_equalizer));
        View tvDesc = equalizerChooserBinding.tvDesc;
        Intrinsics.checkNotNullExpressionValue(tvDesc, "equalizerChooserBinding.tvDesc");
        // 8 is View.GONE, so the description takes no space in the layout.
        tvDesc.setVisibility(8);
        // Order matters: index 0 selects the in-app equalizer branch in onEqualizerItemClick,
        // index 1 the picker.
        String[] equalizersNames = {AppResources.getString(R.string.music7Equalizer), AppResources.getString(R.string.deviceEqualizer)};
        equalizerChooserBinding.listView.setAdapter(new EqualizerAdapter(this.context, equalizersNames));
        equalizerChooserBinding.listView.setOnItemClickListener((parent, itemView, pos, id) -> onEqualizerItemClick(dialogFragFullScreen, this.equalizerChooser, this.activity, parent, itemView, pos, id));
    }
}
