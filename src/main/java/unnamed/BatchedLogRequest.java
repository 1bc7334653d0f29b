package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A log request batch that contains a list of individual {@link LogRequest}s.
 */
public final class BatchedLogRequest extends LogRequestBatch {

  public final List<LogRequest> logRequests;

  public BatchedLogRequest(List<LogRequest> logRequests) {
    if (logRequests == null) {
      throw new NullPointerException("Null logRequests");
    }
    this.logRequests = logRequests;
  }

  @NonNull
  @Override
  public List<LogRequest> getRequests() {
    return logRequests;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogRequestBatch) {
      LogRequestBatch that = (LogRequestBatch) o;
      return this.logRequests.equals(that.getRequests());
    }
    return false;
  }

  @Override
  public int hashCode() {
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
