package unnamed;

/**
 * A suppressor implementation that suppresses nothing.
 */
public final class ThrowableSuppressor extends SuppressionStrategy {

    @Override
    public final void suppress(Throwable caught, Throwable toSuppress) {
        // nothing is happening...
    }

}
