package pl.brilanex.asystentui.common.helpers

import android.view.Menu
import android.view.MenuItem
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import pl.brilanex.asystentui.R

/**
 * Contains method for managing menu items in the app bar.
 */
class MenuItemHelper {

    companion object {

        /**
         * Animates menu action to indicate that some process is ongoing.
         */
        fun rotate(item: MenuItem?) = item?.run {
            // With no action view nothing is animated.
            val imageView = actionView ?: return@run
            val rotation = AnimationUtils.loadAnimation(
                imageView.context, R.anim.rotate
            )
            // Rotation repeats until stopAnimation clears it.
            rotation.repeatCount = Animation.INFINITE
            actionView?.startAnimation(rotation)
        }

        /**
         * Stops animation and returns item to its initial state.
         */
        fun stopAnimation(item: MenuItem) = item.run {
            actionView?.clearAnimation()
        }

        /**
         * Return menu item by given caption.
         */
        fun findItemByName(menu: Menu, name: String): MenuItem? = menu.run {
            // Only top-level items are searched, not submenus.
            for (i in 0 until size()) {
                val item = getItem(i)
                // Matches on title ignoring case; the first match wins, and a null title never
                // matches.
                if (item.title.contentEquals(name, true)) {
                    return@run item
                }
            }
            null
        }

    }

}
