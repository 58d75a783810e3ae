/*
 * Wraps a ViewUtils insets listener. For each edge chosen at construction, it adds the matching
 * system window inset to the given RelativePadding, turning physical left and right into start and
 * end according to the layout direction. It then applies that padding to the view and passes the
 * insets and padding on to the wrapped listener.
 */
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public final class c implements ViewUtils.OnApplyWindowInsetsListener {
    public final ViewUtils.OnApplyWindowInsetsListener i;
    public final boolean e;
    public final boolean h;
    public final boolean g;

    /**
     * The arguments go to e (bottom), g (left) and h (right) in that order, which differs from the
     * order the fields are declared in.
     */
    public c(boolean applyBottom, boolean applyLeft, boolean applyRight, ViewUtils.OnApplyWindowInsetsListener onApplyWindowInsetsListener) {
        this.e = applyBottom;
        this.g = applyLeft;
        this.h = applyRight;
        this.i = onApplyWindowInsetsListener;
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        if (this.e) {
            relativePadding.bottom += windowInsetsCompat.getSystemWindowInsetBottom();
        }
        boolean isLayoutRtl = ViewUtils.isLayoutRtl(view);
        if (this.g) {
            // Example: in a right-to-left layout, a 24px left inset adds 24 to end, because end is
            // the left side there.
            if (isLayoutRtl) {
                relativePadding.end += windowInsetsCompat.getSystemWindowInsetLeft();
            } else {
                relativePadding.start += windowInsetsCompat.getSystemWindowInsetLeft();
            }
        }
        if (this.h) {
            if (isLayoutRtl) {
                relativePadding.start += windowInsetsCompat.getSystemWindowInsetRight();
            } else {
                relativePadding.end += windowInsetsCompat.getSystemWindowInsetRight();
            }
        }
        // The padding is applied before delegating, so the wrapped listener receives the padding
        // already adjusted.
        relativePadding.applyToView(view);
        ViewUtils.OnApplyWindowInsetsListener onApplyWindowInsetsListener = this.i;
        // Without a wrapped listener, the insets are returned unchanged.
        return onApplyWindowInsetsListener != null ? onApplyWindowInsetsListener.onApplyWindowInsets(view, windowInsetsCompat, relativePadding) : windowInsetsCompat;
    }
}
