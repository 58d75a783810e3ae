/*
 * Runnable that advances a ViewDragHelper settle animation once per frame and reposts itself on
 * the view while settling continues. When settling stops, it notifies the dismiss listener, but
 * only if it was built with dismiss set.
 */
package com.google.android.material.behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public final class c implements Runnable {
    public final SwipeDismissBehavior h;
    public final boolean g;
    public final View e;

    public c(SwipeDismissBehavior swipeDismissBehavior, View view, boolean dismiss) {
        this.h = swipeDismissBehavior;
        this.e = view;
        this.g = dismiss;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ViewDragHelper viewDragHelper = this.h.viewDragHelper;
        // A null helper or a finished settle ends the loop at once instead of reposting.
        if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
            this.e.postOnAnimation(this);
        } else if (this.g) {
            SwipeDismissBehavior.OnDismissListener onDismissListener = this.h.listener;
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this.e);
            }
        }
    }
}
