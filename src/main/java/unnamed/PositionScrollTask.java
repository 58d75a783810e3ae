/*
 * Defers one position-based action until run is called, with kind choosing the target type. Kind 0
 * sends a virtual-view event at position through an ExploreHelper's accessibility helper. Kinds 1
 * and 3 smooth-scroll a MaterialCalendar's q0 or a RecyclerView. Kind 2 updates a
 * NavigationBarItemView's indicator layout, and any other kind calls g on a zabq.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.internal.zabq;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.navigation.NavigationBarItemView;

public final class PositionScrollTask implements Runnable {
    public int position;
    public final Object target;
    // Chooses which target type run() acts on.
    public final int kind;

    public PositionScrollTask(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;

    }

    /**
     * run casts the target to RecyclerView for kind 3, so a ScrollableTarget passed here must also
     * be one.
     */
    public PositionScrollTask(int position, ScrollableTarget scrollableTarget) {
        this.kind = 3;
        this.position = position;
        this.target = scrollableTarget;
    }

    public PositionScrollTask(ExploreHelper exploreHelper) {
        // Starts with position -1; position is not final, so callers can assign it before run.
        this(exploreHelper, -1, 0);
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                ((ExploreHelper) this.target).accessibilityHelper.sendEventForVirtualView(this.position, 4);
                return;
            case 1:
                ((MaterialCalendar) this.target).q0.smoothScrollToPosition(this.position);
                return;
            case 2:
                ((NavigationBarItemView) this.target).updateActiveIndicatorLayoutParams(this.position);
                return;
            case 3:
                ((RecyclerView) this.target).smoothScrollToPosition(this.position);
                return;
            default:
                ((zabq) this.target).g(this.position);
                return;
        }
    }
}
