/*
 * Lets a transient bottom bar react to layout passes of a view while holding both only through
 * weak references. Attaching the view to a window adds a global layout listener and detaching
 * removes it. Each layout pass calls the bar's e() when its n flag is set. Once the bar has been
 * collected, any of the three callbacks unregisters from the view and clears both references,
 * ending all further work.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.lang.ref.WeakReference;

public final class SnackbarAttachListener
    implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    public final WeakReference<BaseTransientBottomBar<?>> barRef;
    public final WeakReference<View> viewRef;

    public SnackbarAttachListener(BaseTransientBottomBar<?> bar, View view) {
        this.barRef = new WeakReference<>(bar);
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Can run more than once. After the references are cleared, get() returns null, so the view
     * calls are skipped and only the clears run again.
     */
    public final void unregister() {
        WeakReference<View> viewWeakReference = viewRef;
        if (viewWeakReference.get() != null) {
            viewWeakReference.get().removeOnAttachStateChangeListener(this);
            ViewUtils.removeOnGlobalLayoutListener(viewWeakReference.get(), this);
        }
        viewWeakReference.clear();
        barRef.clear();
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // The layout listener is added only while the bar is still reachable; otherwise every
        // registration on the view is dropped.
        if (barRef.get() != null) {
            ViewUtils.addOnGlobalLayoutListener(view, this);
        } else {
            unregister();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (barRef.get() != null) {
            ViewUtils.removeOnGlobalLayoutListener(view, this);
        } else {
            unregister();
        }
    }

    @Override
    public void onGlobalLayout() {
        if (barRef.get() != null) {
            // With the n flag false, the pass is ignored but the listener stays registered for
            // later passes.
            if (!barRef.get().n) {
                return;
            }
            barRef.get().e();
        } else {
            unregister();
        }
    }
}
