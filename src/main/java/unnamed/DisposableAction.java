/*
 * Disposable handle whose kind chooses what dispose undoes. Kind 0 treats target as a coroutine
 * HandlerContext and action as a Runnable, and calls removeCallbacks with that runnable on the
 * context's g field. Any other kind treats target as a file path and action as an observer
 * function, and removes that observer from the MulticastFileObserver registered for the path.
 */
package unnamed;

import androidx.datastore.core.MulticastFileObserver;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class DisposableAction implements DisposableHandle {
    public final Object action;
    public final Object target;
    public final int kind;

    public DisposableAction(int kind, Object target, Object action) {
        this.kind = kind;
        this.target = target;
        this.action = action;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                HandlerContext handlerContext = (HandlerContext) this.target;
                Runnable runnable = (Runnable) this.action;
                handlerContext.g.removeCallbacks(runnable);
                break;
            default:
                String activeFile = (String) this.target;
                Function1 observer = (Function1) this.action;
                // A null observer fails here with NullPointerException, before the lock is taken.
                observer.getClass();
                // Holding the shared lock MulticastFileObserver.c keeps the lookup, the removal
                // and the possible unregistering together, as one step relative to other code that
                // takes this lock.
                synchronized (MulticastFileObserver.c) {
                    MulticastFileObserver.Companion companion = MulticastFileObserver.Companion;
                    MulticastFileObserver fileObserver = (MulticastFileObserver) companion.getFileObservers$datastore_core_release().get(activeFile);
                    // No observer registered for the path leaves nothing to undo.
                    if (fileObserver != null) {
                        fileObserver.b.remove(observer);
                        // After the last observer for a path is removed, the path's map entry is
                        // dropped and stopWatching is called.
                        if (fileObserver.b.isEmpty()) {
                            companion.getFileObservers$datastore_core_release().remove(activeFile);
                            fileObserver.stopWatching();
                        }
                    }
                }
                break;
        }
    }
}
