/*
 * Equality covers message, job and cause, while stack traces and copies are produced only when
 * kotlinx.coroutines debug mode is on.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CopyableThrowable;
import kotlinx.coroutines.DebugKt;

import java.util.concurrent.CancellationException;

/**
 * Cancellation exception that keeps a reference to the cancelled job.
 */
public final class JobCancellationException extends CancellationException implements CopyableThrowable<JobCancellationException>
{
    public final Job job;

    public JobCancellationException(String message, Throwable cause, Job job) {
        super(message);
        this.job = job;
        // A null cause is not passed to initCause, so the cause stays uninitialized rather than
        // fixed to null.
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o != this) {
            if (o instanceof JobCancellationException) {
                JobCancellationException other = (JobCancellationException) o;
                // Intrinsics.areEqual is null-safe, so exceptions with null causes can still
                // compare equal.
                if (Intrinsics.areEqual(other.getMessage(), getMessage()) && Intrinsics.areEqual(other.job, job)
                        && Intrinsics.areEqual(other.getCause(), getCause())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String message = getMessage();
        Intrinsics.checkNotNull(message);
        // Combines message, job and cause with the multiplier 31, with an absent cause counting as
        // 0. The message must be non-null here.
        int result = (message.hashCode() * 31 + job.hashCode()) * 31;
        Throwable cause = getCause();
        return result + (cause == null ? 0 : cause.hashCode());
    }

    @Override
    public String toString() {
        return super.toString() + "; job=" + job;
    }

    @Override
    public Throwable fillInStackTrace() {
        // Outside debug mode no stack is captured and the trace is set empty, which keeps creating
        // these exceptions cheap.
        if (DebugKt.getDEBUG()) {
            return super.fillInStackTrace();
        }
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public JobCancellationException createCopy() {
        // In debug mode the copy wraps this exception as its cause, keeping the original trace.
        // Returning null outside debug mode tells the coroutines library not to copy it.
        if (DebugKt.getDEBUG()) {
            String message = getMessage();
            Intrinsics.checkNotNull(message);
            return new JobCancellationException(message, this, job);
        }
        return null;
    }
}
