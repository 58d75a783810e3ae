/*
 * Handles a click in one of several screens, choosing the action from kind and casting target to
 * the type that action needs, so a mismatched pair throws ClassCastException. Kind 0 clears the
 * camera recognition screen's plate result, unbinds the camera and requests the provider again.
 * Kinds 3, 4, 6 and 8 close the menu activity or navigate. Any other kind closes the text editor
 * dialog and passes non-empty text to its listener.
 */
package unnamed

import android.graphics.Color
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.ui.camera_recognition.CameraRecognitionActivity
import pl.brilanex.asystentui.ui.menu.FullscreenMenuActivity
import pl.brilanex.asystentui.ui.menu.FullscreenMenuFragment
import pl.brilanex.asystentui.ui.picture.PictureFragment
import pl.brilanex.asystentui.ui.picture_editor.TextEditorDialogFragment


class BackClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as CameraRecognitionActivity
                activity.resultContainer.visibility = View.GONE
                activity.overlayView.setBox(null)
                activity.licensePlateTextView.text = ""
                activity.licensePlateTextView.setTextColor(Color.WHITE)
                // Clears the plate-tracking fields together so the next reading starts with a
                // count of zero.
                activity.lastPlateText = ""
                activity.plateMatchCount = 0
                activity.pendingPlateText = ""
                // The plate shown is rejected, so it is no longer the screen's result.
                activity.setResult(android.app.Activity.RESULT_CANCELED)
                // Skipped when no provider is held yet; the fresh provider from getInstance is
                // then handled on the main thread.
                activity.cameraProvider?.unbindAll()
                val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)
                cameraProviderFuture.addListener(
                    CallbackDispatcher2(23, cameraProviderFuture, activity),
                    ContextCompat.getMainExecutor(activity)
                )
            }
            3 -> {
                val activity = target as FullscreenMenuActivity
                activity.finish()
            }
            4 -> {
                (target as FullscreenMenuFragment).findNavController()
                    .navigate(R.id.action_FullscreenMenuFragment_to_HomeFragment)
            }
            6 -> {
                // Here target is itself the directions, so the controller comes from the clicked
                // view.
                view.findNavController().navigate(target as NavDirections)
            }
            8 -> {
                (target as PictureFragment).findNavController().navigate(R.id.action_PictureFragment_to_CameraFragment, bundleOf())
            }
            else -> {
                val fragment = target as TextEditorDialogFragment
                fragment.mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0)
                fragment.dismiss()
                // The text is read after dismiss, and nothing is sent for empty input or a missing
                // listener.
                val mAddTextEditText = fragment.mAddTextEditText.text.toString()
                val onAddTextListener = fragment.mTextEditorListener
                if (mAddTextEditText.isNotEmpty() && onAddTextListener != null) {
                    onAddTextListener.onDone(mAddTextEditText, fragment.mColorCode)
                }
            }
        }
    }
}
