/*
 * Wraps the event load for one transport context as a critical section, so a SynchronizationGuard
 * can run EventUploader.loadEvents for the stored uploader and context and return its result.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ExecutionTask2 implements SynchronizationGuard.CriticalSection {
  public final EventUploader engine;
  public final TransportContext job;

  public ExecutionTask2(EventUploader engine, TransportContext job) {
    this.engine = engine;
    this.job = job;
  }

  public static SynchronizationGuard.CriticalSection create(
      EventUploader engine, TransportContext job) {
    return new ExecutionTask2(engine, job);
  }

  @Override
  public Object execute() {
    return EventUploader.loadEvents(engine, job);
  }
}
