package unnamed;

/**
 * When executed, loads a batch for one transport target through the given uploader.
 */
public final class ExecutionTask2 implements SafeExecutor.Work {
  public final EventUploader engine;
  public final TransportTarget job;

  public ExecutionTask2(EventUploader engine, TransportTarget job) {
    this.engine = engine;
    this.job = job;
  }

  public static SafeExecutor.Work create(
      EventUploader engine, TransportTarget job) {
    return new ExecutionTask2(engine, job);
  }

  @Override
  public Object execute() {
    return EventUploader.loadBatch(engine, job);
  }
}
