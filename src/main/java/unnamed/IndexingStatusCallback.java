/*
 * Relays a status callback result into Play services tasks. The local completion source makes sure
 * only one result is handled, and the owner's client completion source then receives success or an
 * exception built from the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A {@link IStatusCallback} that sets a result on a {@link TaskCompletionSource}. */
public final class IndexingStatusCallback extends IStatusCallback.Stub {
  public final IndexingTask owner;
  public final TaskCompletionSource<Void> completionSource;

  public IndexingStatusCallback(IndexingTask owner, TaskCompletionSource<Void> completionSource) {
    this.owner = owner;
    this.completionSource = completionSource;
  }

  @Override
  public final void onResult(Status status) {
    // trySetResult returns false once the source is complete, so any later callback changes
    // nothing.
    if (completionSource.trySetResult(null)) {
      if (status.isSuccess()) {
        IndexingClient.getCompletionSource(owner.client).setResult(null);
      } else {
        String message = "Indexing error, please try again.";
        IndexingClient.getCompletionSource(owner.client).setException(StatusExceptions.fromStatus(status, message));
      }
    }
  }
}
