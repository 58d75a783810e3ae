/*
 * Wraps support-library menu items and submenus in wrapper objects and caches one wrapper per
 * source object, so repeated calls return the same instance. Both caches are created lazily on
 * first use and are keyed by the original object.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class MenuWrapperFactory {

    public final Context context;

    public MenuWrapperFactory(Context context) {
        this.context = context;
    }


    /**
     * Null until wrapMenuItem first receives a SupportMenuItem. SimpleArrayMap finds keys through
     * equals and hashCode.
     */
    public SimpleArrayMap<SupportMenuItem, MenuItem> menuItemMap;
    public SimpleArrayMap<SupportSubMenu, SubMenu> subMenuMap;

    /**
     * Anything that is not a SupportMenuItem, null included, is returned unchanged. Otherwise the
     * cached MenuItemWrapperICS is reused, or a new one is built with context and stored for later
     * calls.
     */
    public final MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            SupportMenuItem menuItem = (SupportMenuItem) item;
            if (menuItemMap == null) {
                menuItemMap = new SimpleArrayMap<>();
            }
            MenuItem wrappedItem = menuItemMap.get(menuItem);
            if (wrappedItem == null) {
                wrappedItem = new MenuItemWrapperICS(context, menuItem);
                menuItemMap.put(menuItem, wrappedItem);
            }
            return wrappedItem;
        }
        return item;
    }


    /**
     * Uses the same scheme as wrapMenuItem for submenus, building SubMenuWrapper instances and
     * storing them in subMenuMap.
     */
    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
            if (subMenuMap == null) {
                subMenuMap = new SimpleArrayMap<>();
            }
            SubMenu wrappedMenu = subMenuMap.get(supportSubMenu);
            if (wrappedMenu == null) {
                wrappedMenu = new SubMenuWrapper(context, supportSubMenu);
                subMenuMap.put(supportSubMenu, wrappedMenu);
            }
            return wrappedMenu;
        }
        return subMenu;
    }
}
