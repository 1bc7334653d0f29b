package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The OK of the "new features" prompt (MainPresenter.loadSuggestions): opens the effects screen it offers
 * on the main screen; the prompt itself stores the features version.
 */
public final class MainPresenter$NewFeatures extends Lambda<Unit> implements Function0<Unit> {
    public static final MainPresenter$NewFeatures INSTANCE = new MainPresenter$NewFeatures();

    public MainPresenter$NewFeatures() {
        super(0);
    }

    @Override
    public Unit invoke() {
        LogEffectsShownA.INSTANCE.invoke();
        MusicHelper helper = MusicUtils.instance.getMusicHelper();
        PlaybackController controller = helper == null ? null : helper.getController();
        if (controller != null) {
            controller.showFragment(EffectsFragment.Companion.getCurrentFrag());
        }
        return Unit.INSTANCE;
    }
}
