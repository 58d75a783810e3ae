/*
 * Moves a floating action button while it is hidden and then shows it again. The horizontal
 * translation comes from the bottom app bar's A method for the stored position, and a
 * FabShowCallback is passed to show().
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomBarFabListener extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bar;
    public final int position;

    public BottomBarFabListener(BottomAppBar bar, int position) {
        super();
        this.bar = bar;
        this.position = position;
    }

    @Override
    public void onHidden(FloatingActionButton fab) {
        int unused = BottomAppBar.A0;
        // Translation is applied before show(), so the button reappears already at its new
        // horizontal place.
        fab.setTranslationX(bar.A(this.position));
        fab.show(
            new FabShowCallback());
    }
}
