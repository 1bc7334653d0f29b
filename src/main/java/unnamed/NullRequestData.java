package unnamed;

/**
 * An object that is used as the [data] if there is no request data.
 */
public final class NullRequestData {
  public static final NullRequestData INSTANCE = new NullRequestData();

  @Override
  public String toString() {
    return "coil.request.NullRequestData";
  }
}
