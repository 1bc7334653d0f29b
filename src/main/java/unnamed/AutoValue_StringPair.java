/*
 * Immutable pair of two non-null strings whose equals and hashCode compare both by value, so equal
 * pairs work as the same map key.
 */
package unnamed;

import javax.annotation.Nonnull;

/**
 * The value class of {@link StringPair}, as the AutoValue processor writes it (the build runs no
 * annotation processor on Java).
 */
final class AutoValue_StringPair extends StringPair {
  private final String first;
  private final String second;

  AutoValue_StringPair(String first, String second) {
    // Checks run in field order, so when both arguments are null the exception names first.
    if (first == null) {
      throw new NullPointerException("Null first");
    }
    this.first = first;
    if (second == null) {
      throw new NullPointerException("Null second");
    }
    this.second = second;
  }

  @Nonnull
  @Override
  public String first() {
    return first;
  }

  @Nonnull
  @Override
  public String second() {
    return second;
  }

  @Override
  public String toString() {
    return "StringPair{first=" + first + ", second=" + second + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StringPair) {
      StringPair that = (StringPair) o;
      // Needs no null checks, since the constructor rejects null fields; compares through the
      // accessors of any StringPair.
      return first.equals(that.first()) && second.equals(that.second());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= first.hashCode();
    h *= 1000003;
    h ^= second.hashCode();
    return h;
  }
}
