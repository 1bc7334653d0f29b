/*
 * Runs a coroutine block as a job. The constructor builds the block's continuation through
 * ContinuationFactory, and onStart passes it to JobStarter for a cancellable start.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedTask extends StandaloneJob {

  public final Continuation<EmptyResult> scopeJob;

  // The block's continuation is created up front and only started in onStart().
  public ScopedTask(JobContext context,
      Function2<? super CoroutineScope, ? super Continuation<? super EmptyResult>, ? extends Object> block) {
    super(context, false);
    // The task itself is passed as both of the factory's extra arguments.
    this.scopeJob = ContinuationFactory.create(block, this, this);
  }

  @Override
  public void onStart() {
    JobStarter.startCancellable(this.scopeJob, this);
  }
}
