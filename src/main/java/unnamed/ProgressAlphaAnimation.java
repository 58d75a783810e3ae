/*
 * Fades a SwipeRefreshLayout's progress drawable (field G) from startAlpha to endAlpha by linear
 * interpolation on each frame. The Transformation itself is left unchanged.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProgressAlphaAnimation extends Animation {

    public final SwipeRefreshLayout layout;
    public final int startAlpha;
    public final int endAlpha;

    public ProgressAlphaAnimation(final SwipeRefreshLayout layout, final int startAlpha, final int endAlpha) {
        super();
        this.layout = layout;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public void applyTransformation(float interpolatedTime, final Transformation transformation) {
        // Interpolate the progress drawable's alpha
        interpolatedTime = startAlpha + (endAlpha - startAlpha) * interpolatedTime;
        final CircularProgressDrawable progress = layout.G;
        // The cast truncates, e.g. 76 to 255 at time 0.5 gives 165.5, which is set as 165.
        progress.setAlpha((int) interpolatedTime);
    }
}
