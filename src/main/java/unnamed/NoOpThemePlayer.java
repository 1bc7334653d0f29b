/*
 * Shared do-nothing action that TryThemePlayerDialog pairs with its not-now label; invoke runs the
 * empty body and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpThemePlayer extends Lambda implements Function0 {
    public static final NoOpThemePlayer INSTANCE = new NoOpThemePlayer();

    public NoOpThemePlayer() {
        super(0);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
    }
}
