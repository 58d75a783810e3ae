/*
 * Image button that plays a short fade each time it is clicked, whether the click comes from touch
 * or from a direct performClick call.
 */
package pl.brilanex.asystentui.controls

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import androidx.appcompat.widget.AppCompatImageButton

// ImageButton with a subtle alpha animation on click.
class AnimatedButton : AppCompatImageButton {
    /**
     * One instance, fading from full to 80% opacity, is reused and restarted on every click.
     */
    val buttonClick = AlphaAnimation(1f, 0.8f)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs);

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun performClick(): Boolean {
        startAnimation(buttonClick)
        // The fade starts before super runs the click listeners.
        return super.performClick()
    }
}
