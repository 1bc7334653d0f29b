/*
 * Function object answering whether the promo-shown flag is unset; preferences are read on every
 * call, so it follows PromoDialog's later write.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NegatedFlagConditionB extends Lambda<Boolean> implements Function0<Boolean> {
    public static final NegatedFlagConditionB INSTANCE = new NegatedFlagConditionB();

    public NegatedFlagConditionB() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return !AppResources.prefs().isPromoShown();
    }
}
