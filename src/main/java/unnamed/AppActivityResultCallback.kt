package unnamed

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import pl.brilanex.asystentui.ui.camera.CameraFragment
import pl.brilanex.asystentui.ui.picture_grid.PhotoModel

/**
 * Result of an activity started through an ActivityLauncher; kind 13 is the camera's gallery pick:
 * the picked pictures but the last become photos as they are, and the last opens in the editor.
 */
class AppActivityResultCallback(private val target: Any, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The target is cast to CameraFragment whatever the kind.
        val fragment = target as CameraFragment
        val data = result.data
        // A cancelled pick or an empty result adds nothing.
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        val clipData = data.clipData
        // Several picks arrive in clipData and a single pick in data. With three picks, the first
        // two are added with an empty description and the third opens in the editor.
        val uris = if (clipData != null) (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
        else listOfNotNull(data.data)
        uris.dropLast(1).forEach { fragment.viewModel.photos.add(PhotoModel(it, "")) }
        // With no uri at all, the editor does not open.
        uris.lastOrNull()?.let { uri: Uri -> CallbackDispatcher2(16, fragment, uri).run() }
    }
}
