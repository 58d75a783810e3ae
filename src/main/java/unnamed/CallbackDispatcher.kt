package unnamed

import android.app.AlertDialog
import androidx.core.view.GravityCompat
import pl.brilanex.asystentui.MainActivity
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.ui.BaseActivity

/** Shared one-argument callback; [kind] selects which behaviour runs against [target]. */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            3 -> {
                val activity = target as BaseActivity
                // Back goes to the previous fragment while one is on the stack; only with an empty
                // stack does the activity finish.
                if(activity.supportFragmentManager.backStackEntryCount > 0) {
                    activity.supportFragmentManager.popBackStack()
                }
                else {
                    activity.finish()
                }
            }
            16 -> {
                val drawer = target as MainActivity
                // Back first closes an open end drawer, then steps back in web history, and asks
                // before leaving the app only when neither applies.
                if(drawer.drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.drawer.closeDrawer(GravityCompat.END)
                    return Unit
                }
                val webViewObject = drawer.findWebViewFragment()?.webView
                if(webViewObject != null && webViewObject.canGoBack()) {
                    webViewObject.goBack()
                    return Unit
                }
                AlertDialog.Builder(drawer.context())
                    .setMessage(drawer.getString(R.string.close_app))
                    .setPositiveButton(drawer.getString(R.string.yes), DialogPositiveListener(drawer, 0))
                    .setNegativeButton(drawer.getString(R.string.no), DialogNegativeListener(0))
                    .show()
                Unit
            }
            else -> Unit
        }
    }
}
