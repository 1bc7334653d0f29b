/*
 * Immutable holder of an optional AndroidClientInfo error and an optional Status. The private
 * constructor leaves the nested Builder as the only way to make an instance. Equality and hashing
 * cover both fields and treat null as a value of its own, so any AutoValueResult whose getters
 * return the same pair counts as equal.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;

/**
 * The value class of {@link AutoValueResult} and its builder, as the AutoValue processor writes
 * them (the build runs no annotation processor on Java).
 */
final class AutoValue_AutoValueResult extends AutoValueResult {

  @Nullable
  private final AndroidClientInfo error;

  @Nullable
  private final AutoValueResult.Status status;

  /**
   * Either argument may be null; build() passes the builder's current values straight through.
   */
  private AutoValue_AutoValueResult(@Nullable AndroidClientInfo error, @Nullable AutoValueResult.Status status) {
    this.error = error;
    this.status = status;
  }

  @Nullable
  @Override
  public AndroidClientInfo getError() {
    return error;
  }

  @Nullable
  @Override
  public AutoValueResult.Status getStatus() {
    return status;
  }

  @Override
  public String toString() {
    return "AutoValueResult{error=" + error + ", status=" + status + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AutoValueResult) {
      AutoValueResult that = (AutoValueResult) o;
      return (error == null ? that.getError() == null : error.equals(that.getError()))
          && (status == null ? that.getStatus() == null : status.equals(that.getStatus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in by multiply-then-xor; with both fields null the int product
    // overflows to -721379959, the same hash for every empty result.
    h *= 1000003;
    h ^= (error == null) ? 0 : error.hashCode();
    h *= 1000003;
    h ^= (status == null) ? 0 : status.hashCode();
    return h;
  }

  static final class Builder extends AutoValueResult.Builder {
    private AndroidClientInfo error;
    private AutoValueResult.Status status;

    Builder() {
    }

    @Override
    public AutoValueResult.Builder setError(@Nullable AndroidClientInfo error) {
      this.error = error;
      return this;
    }

    @Override
    public AutoValueResult.Builder setStatus(@Nullable AutoValueResult.Status status) {
      this.status = status;
      return this;
    }

    @Override
    public AutoValueResult build() {
      // Copies the current values into a new result, so setting fields again afterwards leaves
      // this result unchanged; with no setter called both fields are null.
      return new AutoValue_AutoValueResult(this.error, this.status);
    }
  }
}
