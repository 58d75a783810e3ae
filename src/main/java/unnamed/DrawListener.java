/*
 * Reacts to every draw pass of the view's tree by posting a ViewPostTask to the UI thread through
 * Glide's Util. It passes this listener twice, false, and 10.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.util.Util;

public final class DrawListener implements ViewTreeObserver.OnDrawListener {
    public final View view;
    public final ViewDrawHost owner;

    public DrawListener(ViewDrawHost owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onDraw() {
        Util.postOnUiThread(new ViewPostTask(this, this, false, 10));
    }
}
