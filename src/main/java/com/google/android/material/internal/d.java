/*
 * Adapts the androidx insets listener interface to a ViewUtils listener, passing it a
 * RelativePadding newly built from the stored one on every dispatch.
 */
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class d implements OnApplyWindowInsetsListener {
    public final ViewUtils.OnApplyWindowInsetsListener e;
    public final ViewUtils.RelativePadding g;

    public d(ViewUtils.OnApplyWindowInsetsListener onApplyWindowInsetsListener, ViewUtils.RelativePadding relativePadding) {
        this.e = onApplyWindowInsetsListener;
        this.g = relativePadding;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ViewUtils.OnApplyWindowInsetsListener onApplyWindowInsetsListener = this.e;
        ViewUtils.RelativePadding relativePadding = this.g;
        // Each call builds a new RelativePadding from the stored one, so the additions the
        // listener makes land on that new object rather than on the stored field, and they do not
        // pile up over repeated inset passes.
        return onApplyWindowInsetsListener.onApplyWindowInsets(view, windowInsetsCompat, new ViewUtils.RelativePadding(relativePadding));
    }
}
