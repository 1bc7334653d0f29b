/*
 * A function with no arguments that starts the Fluid activity and returns Unit. The shared
 * INSTANCE can be passed wherever a Function0 of Unit is expected.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import siva.app.music7pro.app.activities.Fluid;

/** The OK of the "try fluid" prompt (MainPresenter.loadSuggestions): opens the fluid screen. */
public final class MainPresenter$FluidFeature extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Has no state, so one shared instance serves every caller.
     */
    public static final MainPresenter$FluidFeature INSTANCE = new MainPresenter$FluidFeature();

    public MainPresenter$FluidFeature() {
        // 0 is the function's arity: invoke takes no arguments.
        super(0);
    }

    @Override
    public Unit invoke() {
        // The context comes from the prefs editor, not from an activity.
        Context context = AppSettings.getPrefsEditor().getContext();
        // FLAG_ACTIVITY_NEW_TASK is needed when startActivity is called on a context that is not
        // an activity.
        context.startActivity(new Intent(context, Fluid.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
