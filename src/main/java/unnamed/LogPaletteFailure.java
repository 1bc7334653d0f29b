/*
 * Shared, stateless callback for when palette colors could not be generated. It logs a message
 * through Logger and then calls Logger.logTodo.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogPaletteFailure extends Lambda implements Function0 {
    public static final LogPaletteFailure INSTANCE = new LogPaletteFailure();

    public LogPaletteFailure() {
        super(0);
    }

    public final void invoke_2() {
        Logger.INSTANCE.logCaller("Palette colors not able to generate..!");
        Logger.INSTANCE.logTodo();
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
