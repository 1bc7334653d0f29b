/*
 * Holds a non-null list of LogRequest items as the concrete batch type and derives equality, hash
 * code and string form from that one list alone. The list is stored as given, not copied.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.datatransport.cct.internal.LogRequest;

import java.util.List;

/**
 * A log request batch that contains a list of individual {@link LogRequest}s.
 */
public final class BatchedLogRequest extends com.google.android.datatransport.cct.internal.BatchedLogRequest {

  public final List<LogRequest> logRequests;

  public BatchedLogRequest(List<LogRequest> logRequests) {
    // Rejecting null here lets getLogRequests, equals and hashCode use the list without further
    // checks.
    if (logRequests == null) {
      throw new NullPointerException("Null logRequests");
    }
    this.logRequests = logRequests;
  }

  @NonNull
  @Override
  public List<LogRequest> getLogRequests() {
    return logRequests;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any instance of the parent type can match, not just this class, when its lists hold equal
    // elements in the same order.
    if (o instanceof com.google.android.datatransport.cct.internal.BatchedLogRequest) {
      com.google.android.datatransport.cct.internal.BatchedLogRequest that = (com.google.android.datatransport.cct.internal.BatchedLogRequest) o;
      return this.logRequests.equals(that.getLogRequests());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, an empty list hashes to 1, so h = 1000003 ^ 1 = 1000002.
    int h = 1;
    h *= 1000003;
    h ^= this.logRequests.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "BatchedLogRequest{"
        + "logRequests=" + logRequests
        + "}";
  }

}
