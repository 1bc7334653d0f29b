package unnamed;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

/**
 * a pair of strings
 */
@AutoValue
public abstract class StringPair {

  /**
   * First of the pair
   */
  @Nonnull
  public abstract String first();

  /**
   * Second of the pair
   */
  @Nonnull
  public abstract String second();

  /**
   * create a new pair
   */
  public static StringPair of(String f, String s) {
    return new AutoValue_StringPair(f, s);
  }
}
