/*
 * Pairs a FloatingActionButton with a TransformationCallback, and only the callback takes part in
 * equality.
 */
package unnamed;

import com.google.android.material.animation.TransformationCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListenerHolder
{
    public final FloatingActionButton button;
    public final TransformationCallback callback;

    public FabListenerHolder(FloatingActionButton button, TransformationCallback callback)
    {
        this.button = button;
        this.callback = callback;
    }

    /**
     * Equality and hashCode both use only the callback, so holders for different buttons with
     * equal callbacks compare equal and hash alike. A null callback makes either method throw
     * NullPointerException.
     */
    @Override
    public final boolean equals(Object o)
    {
        return !(o instanceof FabListenerHolder) ? false : ((FabListenerHolder)o).callback.equals(callback);
    }

    @Override
    public final int hashCode()
    {
        return callback.hashCode();
    }
}
