/*
 * Runs one of several UI behaviours chosen by the integer code given at construction, casting the
 * stored target to the type that behaviour expects. A target of the wrong type throws
 * ClassCastException, and unknown codes return Unit. Codes 3, 16 and 22 handle back presses in
 * stages, code 4 updates the camera zoom label, and code 23 opens the picture editor for a photo.
 */
package unnamed

import android.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.findNavController
import java.math.BigDecimal
import java.math.RoundingMode
import pl.brilanex.asystentui.MainActivity
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.ui.BaseActivity
import pl.brilanex.asystentui.ui.camera.CameraFragment
import pl.brilanex.asystentui.ui.picture_editor.PictureEditorFragment
import pl.brilanex.asystentui.ui.picture_grid.PhotoModel
import pl.brilanex.asystentui.ui.picture_grid.PictureGridFragment

/** Shared one-argument callback; [kind] selects which behaviour runs against [target]. */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            3 -> {
                val activity = target as BaseActivity
                // Pops one fragment entry if any are stacked, and only finishes the activity when
                // the stack is empty.
                if(activity.supportFragmentManager.backStackEntryCount > 0) {
                    activity.supportFragmentManager.popBackStack()
                }
                else {
                    activity.finish()
                }
            }
            4 -> {
                val fragment = target as CameraFragment
                // The float is rounded half-even to two decimals and keeps trailing zeros, so 2.5f
                // shows as "2.50".
                val zoomRatio = BigDecimal((p1 as Float).toDouble()).setScale(2, RoundingMode.HALF_EVEN)
                fragment.binding.zoomRatioLabel.text = zoomRatio.toString()
                Unit
            }
            16 -> {
                val drawer = target as MainActivity
                // Back handling goes in order: an open end drawer is closed first, then web
                // history goes back, and only then is exit confirmation shown.
                if(drawer.drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.drawer.closeDrawer(GravityCompat.END)
                    return Unit
                }
                val webViewObject = drawer.findWebViewFragment()?.webView
                if(webViewObject != null && webViewObject.canGoBack()) {
                    webViewObject.goBack()
                    return Unit
                }
                // Yes and No are handled by separate listener objects, each given its own code.
                AlertDialog.Builder(drawer.context())
                    .setMessage(drawer.getString(R.string.close_app))
                    .setPositiveButton(drawer.getString(R.string.yes), DialogPositiveListener(drawer, 0))
                    .setNegativeButton(drawer.getString(R.string.no), DialogNegativeListener(0))
                    .show()
                Unit
            }
            22 -> {
                val fragment = target as PictureEditorFragment
                // Each press closes just one layer: tool options, then the tool panel, and only
                // then leaves the editor.
                if(fragment.isToolOptionsShown) {
                    fragment.showToolOptions(false)
                }
                else if(fragment.isToolPanelShown) {
                    fragment.showToolPanel(false)
                }
                else if(!fragment.mPhotoEditor.isCacheEmpty) {
                    AlertDialog.Builder(fragment.requireContext())
                        .setMessage(fragment.getString(R.string.do_you_want_to_discard_changes_and_exit))
                        .setPositiveButton(fragment.getString(R.string.yes), FragmentDialogListener(fragment, 1))
                        .setNegativeButton(fragment.getString(R.string.no), DialogNegativeListener(3))
                        .show()
                }
                else {
                    fragment.findNavController().popBackStack()
                }
                Unit
            }
            23 -> {
                val fragment = target as PictureGridFragment
                val model = p1 as PhotoModel
                // Passes the photo's uri, description and guid, with allowNext set to false.
                fragment.findNavController().navigate(
                    R.id.action_PictureGridFragment_to_PictureEditorFragment,
                    bundleOf(
                        "pictureUri" to model.uri,
                        "description" to model.description,
                        "guid" to model.guid,
                        "allowNext" to false
                    )
                )
                Unit
            }
            else -> Unit
        }
    }
}
