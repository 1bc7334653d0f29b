package unnamed;

/**
 * Layout resource id.
 */
public final class ItemLayoutIds {
  public static final int layoutId = 2131558481;
}
