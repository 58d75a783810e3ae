package pl.brilanex.asystentui.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import pl.brilanex.asystentui.MainActivity
import pl.brilanex.asystentui.UI

/** Base of the app's fragments: they reach the main screen and may add to its options menu. */
open class FragmentBase : Fragment() {
    /**
     * This is read from UI on every access, not from this fragment's own host activity.
     */
    val mainActivity: MainActivity
        get() = UI.mainActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment's options-menu callbacks are not invoked.
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
    }
}
