/*
 * Function object answering whether the user is not premium, by negating the preference read fresh
 * on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotPremiumCondition extends Lambda<Boolean> implements Function0<Boolean> {
    public static final NotPremiumCondition INSTANCE = new NotPremiumCondition();

    public NotPremiumCondition() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return !AppResources.prefs().isPremium();
    }
}
