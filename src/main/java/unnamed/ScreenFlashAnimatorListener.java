/*
 * Animator listener that reacts only to the end event, first logging under the ScreenFlashView
 * tag; the start, cancel and repeat callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;

import androidx.camera.core.Logger;

/**
 * Runs the given end action once the screen flash animation ends.
 */
public final class ScreenFlashAnimatorListener implements Animator.AnimatorListener {
    public final Runnable endAction;

    public ScreenFlashAnimatorListener(Runnable endAction) {
        this.endAction = endAction;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Logger.d("ScreenFlashView", "ScreenFlash#apply: onAnimationEnd");
        // The log comes first, so it is written even if the action throws.
        endAction.run();
    }

    /**
     * Android animators still call onAnimationEnd after a cancel, so the end action also runs when
     * the animation is cancelled.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
