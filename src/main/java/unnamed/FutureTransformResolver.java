/*
 * Resolver for CallbackToFutureAdapter that builds a new future from an existing one, with kind
 * selecting the transform. Kind 0 adds a CompleterRunnable wrapping the completer as a listener on
 * the source future. Any other kind passes the source and the completer to Futures.a. In both
 * cases the returned string becomes the debug description of the adapter's future.
 */
package unnamed;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureTransformResolver implements CallbackToFutureAdapter.Resolver {

    public final int kind;
    public final ListenableFuture future;

    public FutureTransformResolver(ListenableFuture listenableFuture, int i) {
        this.kind = i;
        this.future = listenableFuture;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.kind;
        ListenableFuture listenableFuture = this.future;
        switch (i) {
            case 0:
                CompleterRunnable listener = new CompleterRunnable(1, completer);
                // The direct executor runs the listener on whichever thread completes the source,
                // with no thread hop.
                Executor directExecutor = CameraXExecutors.directExecutor();
                listenableFuture.addListener(listener, directExecutor);
                return "transformVoidFuture [" + listenableFuture + "]";
            default:
                // The same direct executor is used here, so no extra thread is involved in either
                // kind.
                Executor directExecutor2 = CameraXExecutors.directExecutor();
                Futures.a(false, listenableFuture, Futures.a, completer, directExecutor2);
                return "nonCancellationPropagating[" + listenableFuture + "]";
        }
    }
}
