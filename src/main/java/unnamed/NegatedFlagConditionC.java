/*
 * Function object answering whether the notice-shown flag in preferences is unset; the flag is
 * read afresh on each call, not cached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NegatedFlagConditionC extends Lambda<Boolean> implements Function0<Boolean> {
    public static final NegatedFlagConditionC INSTANCE = new NegatedFlagConditionC();

    public NegatedFlagConditionC() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return !AppResources.prefs().isNoticeShown();
    }
}
