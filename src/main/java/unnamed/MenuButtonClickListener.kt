package unnamed

import android.app.Activity
import android.view.View
import androidx.navigation.findNavController
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.UI
import pl.brilanex.asystentui.controls.FullscreenMenuButton

/**
 * A fullscreen menu item: its URL opens in the main WebView, then the menu closes; kind 0 is the
 * menu activity, 1 the menu fragment.
 */
class MenuButtonClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = (view as FullscreenMenuButton).item
        // A button without an item loads nothing but still closes the menu.
        item?.let { UI.mainActivity.findWebViewFragment()?.navigate(it.url) }
        // The activity form finishes itself; the fragment form navigates back to the home screen.
        when (kind) {
            0 -> (view.context as Activity).finish()
            else -> view.findNavController().navigate(R.id.action_FullscreenMenuFragment_to_HomeFragment)
        }
    }
}
