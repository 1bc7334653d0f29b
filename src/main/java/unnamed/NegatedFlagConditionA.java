/*
 * Function object answering whether the rated flag in preferences is unset; it reads preferences
 * on each call, so it tracks later changes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NegatedFlagConditionA extends Lambda<Boolean> implements Function0<Boolean> {
    public static final NegatedFlagConditionA INSTANCE = new NegatedFlagConditionA();

    public NegatedFlagConditionA() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return !AppResources.prefs().hasRated();
    }
}
