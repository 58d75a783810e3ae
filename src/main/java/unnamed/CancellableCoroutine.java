/*
 * Builds the coroutine for a two-argument block in the constructor, with this object as both
 * receiver and completion. Nothing runs until t() passes it to startCoroutineCancellable.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.intrinsics.CancellableKt;

/**
 * Coroutine whose block is prepared up front and only run once the coroutine is started.
 */
public final class CancellableCoroutine extends CoroutineContinuationBase {
    public final Continuation continuation;

    public CancellableCoroutine(CoroutineContext parentContext, Function2 block) {
        super(parentContext, true, false);
        // Created unintercepted, so no dispatcher applies until the cancellable start in t().
        this.continuation = IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public final void t() {
        CancellableKt.startCoroutineCancellable(this.continuation, this);
    }
}
