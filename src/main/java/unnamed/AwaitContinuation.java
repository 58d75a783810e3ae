/*
 * Suspends a caller until a JobSupport job finishes and, if that wait is cancelled, picks the
 * cause to report. It reports the job's root cause while the job is completing, then the job's
 * exceptional completion cause, and otherwise the parent's cancellation exception.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

/**
 * Continuation that waits for a job; when cancelled it reports the job's own failure cause
 * before falling back to the parent's cancellation.
 */
public final class AwaitContinuation extends CancellableContinuationImpl {
    public final JobSupport jobSupport;

    public AwaitContinuation(JobSupport jobSupport, Continuation delegate) {
        super(delegate, 1);
        this.jobSupport = jobSupport;
    }

    @Override
    public final String g() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable getContinuationCancellationCause(Job parent) {
        // The state is read once, so both type checks below see the same value.
        Object state = jobSupport.getState$kotlinx_coroutines_core();
        if (state instanceof CompletionCause) {
            Throwable rootCause = ((CompletionCause) state).getRootCause();
            // A completing state with no root cause yet falls through to the later checks instead
            // of returning null.
            if (rootCause != null) {
                return rootCause;
            }
        }
        if (state instanceof CompletedExceptionally) {
            return ((CompletedExceptionally) state).cause;
        }
        return parent.getCancellationException();
    }
}
