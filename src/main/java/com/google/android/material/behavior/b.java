/*
 * Accessibility action that dismisses a view through its SwipeDismissBehavior without any drag. If
 * the behavior allows the view, the action shifts the view a full width sideways, makes it fully
 * transparent and reports it to the dismiss listener.
 */
package com.google.android.material.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class b implements AccessibilityViewCommand {
    public final SwipeDismissBehavior e;

    public b(SwipeDismissBehavior swipeDismissBehavior) {
        this.e = swipeDismissBehavior;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        SwipeDismissBehavior swipeDismissBehavior = this.e;
        // Returning false when the behavior refuses the view tells the accessibility framework
        // that the action was not performed.
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        // A layout direction value of 1 is View.LAYOUT_DIRECTION_RTL.
        boolean isRtl = view.getLayoutDirection() == 1;
        int swipeDirection = swipeDismissBehavior.swipeDirection;
        int width = view.getWidth();
        // Move the view off screen on the side matching the swipe direction and layout direction
        if ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) {
            // Example: a 300px view with swipeDirection 1 in a left-to-right layout gets an offset
            // of -300, so it slides out to the left.
            width = -width;
        }
        ViewCompat.offsetLeftAndRight(view, width);
        view.setAlpha(0.0f);
        SwipeDismissBehavior.OnDismissListener onDismissListener = swipeDismissBehavior.listener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(view);
            return true;
        }
        return true;
    }
}
