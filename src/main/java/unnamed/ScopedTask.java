package unnamed;

public final class ScopedTask extends StandaloneJob {

  public final Resumable<EmptyResult> scopeJob;

  // The block's continuation is created up front and only started in onStart().
  public ScopedTask(JobContext context,
      TwoArgFunction<? super JobScope, ? super Resumable<? super EmptyResult>, ? extends Object> block) {
    super(context, false);
    this.scopeJob = ContinuationFactory.create(block, this, this);
  }

  @Override
  public void onStart() {
    JobStarter.startCancellable(this.scopeJob, this);
  }
}
