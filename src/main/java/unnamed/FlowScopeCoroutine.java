/*
 * Extends ScopeCoroutine with a kind that decides how a cancelled child affects this scope.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class FlowScopeCoroutine extends ScopeCoroutine {
    public final int kind;

    public FlowScopeCoroutine(CoroutineContext coroutineContext, Continuation continuation, int kind) {
        super(coroutineContext, continuation);
        this.kind = kind;
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        // Kind 0 returns true for a ChildCancelledException without cancelling; any other cause
        // goes to cancelImpl, whose result is returned. Every other kind returns false for every
        // cause.
        switch (this.kind) {
            case 0:
                return cause instanceof ChildCancelledException ? true : cancelImpl$kotlinx_coroutines_core(cause);
            default:
                return false;
        }
    }
}
