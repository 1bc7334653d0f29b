package unnamed;

/** Decides what becomes of an exception thrown while another is already being thrown. */
public abstract class SuppressionStrategy {
    public abstract void suppress(Throwable caught, Throwable toSuppress);
}
