package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Registers Chip children of the group as checkable (giving them an id if they have none) and
 * forwards hierarchy events to another listener, if one is set.
 */
public final class ChipGroupHierarchyListener
        implements android.view.ViewGroup.OnHierarchyChangeListener {

    /**
     * The group whose Chip children are tracked.
     */
    public final ChipGroup chipGroup;

    /**
     * Listener that also receives the hierarchy events, if any.
     */
    public ViewGroup.OnHierarchyChangeListener previousListener;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    /**
     * A Chip with no id gets a generated one before it is registered, since checkable tracking
     * keys on the id.
     */
    @Override
    public void onChildViewAdded(View parent, View child) {
        // Only direct Chip children of this group are tracked; events from other parents are still
        // forwarded.
        if (parent == this.chipGroup && child instanceof Chip) {
            if (child.getId() == View.NO_ID) {
                child.setId(View.generateViewId());
            }
            this.chipGroup.m.addCheckable((Chip) child);
        }
        // Forwarded after our own bookkeeping, so the other listener sees the chip already
        // registered.
        if (this.previousListener != null) {
            this.previousListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Removal mirrors onChildViewAdded so the group stops tracking a chip that is gone.
        if (parent == this.chipGroup && child instanceof Chip) {
            this.chipGroup.m.removeCheckable((Chip) child);
        }
        if (this.previousListener != null) {
            this.previousListener.onChildViewRemoved(parent, child);
        }
    }
}
