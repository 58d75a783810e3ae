/*
 * Window-insets listener for a BottomAppBar that stores the system-window insets on the bar and
 * re-runs its layout steps only when a tracked side inset changes. The incoming insets are
 * returned unchanged on every path.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.internal.ViewUtils;

public final class BottomAppBarInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarInsetsListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets,
            ViewUtils.RelativePadding initialPadding) {
        boolean leftPaddingDirty = false;
        boolean rightPaddingDirty = false;
        BottomAppBar bottomAppBar = this.bottomAppBar;
        if (bottomAppBar.o0) {
            bottomAppBar.v0 = insets.getSystemWindowInsetBottom();
        }
        boolean leftInsetsDirty = bottomAppBar.p0;
        if (leftInsetsDirty) {
            // The old value is compared before being overwritten, e.g. a stored 0 and a new 24
            // marks left as dirty; with p0 false the left inset is ignored.
            leftPaddingDirty = bottomAppBar.x0 != insets.getSystemWindowInsetLeft();
            bottomAppBar.x0 = insets.getSystemWindowInsetLeft();
        }
        if (bottomAppBar.q0) {
            rightPaddingDirty = bottomAppBar.w0 != insets.getSystemWindowInsetRight();
            bottomAppBar.w0 = insets.getSystemWindowInsetRight();
        }
        // A change in the bottom inset alone never reaches the animator cancels or the E() and D()
        // calls.
        if (!leftPaddingDirty && !rightPaddingDirty) {
            return insets;
        }
        Animator animator = bottomAppBar.f0;
        if (animator != null) {
            animator.cancel();
        }
        Animator animator2 = bottomAppBar.e0;
        if (animator2 != null) {
            animator2.cancel();
        }
        bottomAppBar.E();
        bottomAppBar.D();
        return insets;
    }
}
