/*
 * Plain mutable holder without behavior grouping an Animator, a Transition, a View, a transition
 * name, captured TransitionValues and a WindowId; callers read and write the fields directly.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public final class TransitionState {
    public Animator animator;
    public Transition transition;
    public String transitionName;
    public TransitionValues values;
    public View view;
    public WindowId windowId;
}
