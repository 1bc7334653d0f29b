package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The OK of the "new features" prompt (MainPresenter.loadSuggestions); the prompt itself stores the features version. */
public final class MainPresenter$NewFeatures extends Lambda<Unit> implements Function0<Unit> {
    public static final MainPresenter$NewFeatures INSTANCE = new MainPresenter$NewFeatures();

    public MainPresenter$NewFeatures() {
        super(0);
    }

    @Override
    public Unit invoke() {
        Logger.log("New features acknowledged");
        return Unit.INSTANCE;
    }
}
