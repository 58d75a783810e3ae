/*
 * Font-load callback for a TextDrawableHelper. When a font arrives asynchronously or fails to
 * load, it sets the helper's e flag to true. It then asks the helper's delegate, if one is still
 * available, to react to a text size change.
 */
package com.google.android.material.internal;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class b extends TextAppearanceFontCallback {
    public final TextDrawableHelper a;

    public b(TextDrawableHelper textDrawableHelper) {
        this.a = textDrawableHelper;
    }

    @Override // com.google.android.material.resources.TextAppearanceFontCallback
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // A font resolved synchronously returns here without touching the helper or its delegate.
        if (fontResolvedSynchronously) {
            return;
        }
        TextDrawableHelper textDrawableHelper = this.a;
        textDrawableHelper.e = true;
        // f.get() may give null, and in that case nobody is notified.
        TextDrawableHelper.TextDrawableDelegate delegate = (TextDrawableHelper.TextDrawableDelegate) textDrawableHelper.f.get();
        if (delegate != null) {
            delegate.onTextSizeChange();
        }
    }

    @Override // com.google.android.material.resources.TextAppearanceFontCallback
    public final void onFontRetrievalFailed(int reason) {
        TextDrawableHelper textDrawableHelper = this.a;
        // A failure takes the same path as an asynchronous success, so the delegate is still told
        // to refresh after a failed load.
        textDrawableHelper.e = true;
        TextDrawableHelper.TextDrawableDelegate delegate = (TextDrawableHelper.TextDrawableDelegate) textDrawableHelper.f.get();
        if (delegate != null) {
            delegate.onTextSizeChange();
        }
    }
}
