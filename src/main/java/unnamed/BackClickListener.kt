package unnamed

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.ui.menu.FullscreenMenuActivity
import pl.brilanex.asystentui.ui.menu.FullscreenMenuFragment

/**
 * One listener class for many views: kind picks the action, and target must be the type that
 * branch casts to, or the cast throws ClassCastException.
 */
class BackClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3 -> {
                val activity = target as FullscreenMenuActivity
                activity.finish()
            }
            4 -> {
                (target as FullscreenMenuFragment).findNavController()
                    .navigate(R.id.action_FullscreenMenuFragment_to_HomeFragment)
            }
            6 -> {
                view.findNavController().navigate(target as NavDirections)
            }
        }
    }
}
