/*
 * Attaches a badge to a toolbar action menu item once run, for example after the toolbar has laid
 * out its menu. It finds the item's view by id and gives up quietly if there is none. Otherwise it
 * writes the toolbar-specific horizontal and vertical offset dimensions into the badge state and
 * calls k() after each. Only then does it attach the badge with the given anchor and call
 * BadgeUtils.a.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeState;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.internal.ToolbarUtils;

public final class ToolbarBadgeAttacher implements Runnable {

    public final BadgeDrawable badge;
    public final FrameLayout anchor;
    public final Toolbar toolbar;
    public final int menuItemId;

    public ToolbarBadgeAttacher(
        BadgeDrawable badge, Toolbar toolbar, int menuItemId, FrameLayout anchor) {
        this.toolbar = toolbar;
        this.menuItemId = menuItemId;
        this.badge = badge;
        this.anchor = anchor;
    }

    @Override
    public void run() {
        ActionMenuItemView menuItemView =
            ToolbarUtils.getActionMenuItemView(toolbar, menuItemId);
        // A menu id with no ActionMenuItemView in the toolbar leaves the badge unchanged and
        // unattached.
        if (menuItemView == null) {
            return;
        }
        Resources resources = toolbar.getResources();
        int horizontalOffset =
            resources.getDimensionPixelOffset(R.dimen.mtrl_badge_toolbar_action_menu_item_horizontal_offset);
        BadgeState state = badge.j;
        // The same pixel offset goes into both F fields of the state's a and b members.
        state.a.F = horizontalOffset;
        state.b.F = horizontalOffset;
        badge.k();
        int verticalOffset =
            resources.getDimensionPixelOffset(R.dimen.mtrl_badge_toolbar_action_menu_item_vertical_offset);
        // badge.j is read again after k() rather than reusing the earlier reference.
        state = badge.j;
        state.a.G = verticalOffset;
        state.b.G = verticalOffset;
        badge.k();

        // Attachment comes after both offsets are set, so the badge is positioned with them from
        // the start.
        BadgeUtils.attachBadgeDrawable(badge, menuItemView, anchor);
        BadgeUtils.a(menuItemView, badge);
    }
}
