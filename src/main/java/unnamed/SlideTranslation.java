/*
 * Returns the translation that places a view one parent width to its side, measured from its
 * current translationX. Direction 0 always subtracts the width and direction 2 always adds it.
 * Direction 1 and any other value depend on the layout direction, and they give opposite results
 * from each other.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SlideTranslation extends LedControllerHolder {

    public final int direction;

    public SlideTranslation(int i) {
        super();
        this.direction = i;
    }

    @Override
    public final float getTranslation(ViewGroup viewGroup, View view) {
        switch (this.direction) {
            case 0:
                return view.getTranslationX() - ((float) viewGroup.getWidth());
            case 1:
                // Layout direction 1 is right-to-left. For example, translationX 0 and width 300
                // give +300 in right-to-left and -300 in left-to-right.
                if (viewGroup.getLayoutDirection() == 1) {
                    return view.getTranslationX() + ((float) viewGroup.getWidth());
                } else {
                    return view.getTranslationX() - ((float) viewGroup.getWidth());
                }
            case 2:
                return view.getTranslationX() + ((float) viewGroup.getWidth());
            default:
                // This mirrors direction 1: the same example gives -300 in right-to-left and +300
                // in left-to-right.
                if (viewGroup.getLayoutDirection() == 1) {
                    return view.getTranslationX() - ((float) viewGroup.getWidth());
                } else {
                    return view.getTranslationX() + ((float) viewGroup.getWidth());
                }
        }
    }
}
