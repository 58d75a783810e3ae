package unnamed

import android.graphics.Color
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import ja.burhanrashid52.photoeditor.Graphic
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.ui.camera_recognition.CameraRecognitionActivity
import pl.brilanex.asystentui.ui.menu.FullscreenMenuActivity
import pl.brilanex.asystentui.ui.menu.FullscreenMenuFragment
import pl.brilanex.asystentui.ui.picture.PictureFragment
import pl.brilanex.asystentui.ui.picture_editor.TextEditorDialogFragment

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
            0 -> {
                val activity = target as CameraRecognitionActivity
                activity.resultContainer.visibility = View.GONE
                activity.overlayView.setBox(null)
                activity.licensePlateTextView.text = ""
                activity.licensePlateTextView.setTextColor(Color.WHITE)
                // Clearing the last, pending and count fields restarts plate matching, so the next
                // reading is counted from zero.
                activity.lastPlateText = ""
                activity.plateMatchCount = 0
                activity.pendingPlateText = ""
                // Unbinding first frees the bound use cases so the camera can be bound again; the
                // provider future then calls back on the main thread.
                activity.cameraProvider?.unbindAll()
                val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)
                cameraProviderFuture.addListener(
                    IndexedRunnable(23, cameraProviderFuture, activity),
                    ContextCompat.getMainExecutor(activity)
                )
            }
            1 -> {
                val delegate = target as ClearTextIconHandler
                val editText = delegate.editText
                // With no EditText nothing happens, not even the icon refresh.
                if (editText != null) {
                    val editable = editText.text
                    if (editable != null) {
                        editable.clear()
                    }
                    delegate.refreshIconState()
                }
            }
            2 -> {
                (target as ViewController).toggle()
            }
            3 -> {
                val activity = target as FullscreenMenuActivity
                activity.finish()
            }
            4 -> {
                (target as FullscreenMenuFragment).findNavController()
                    .navigate(R.id.action_FullscreenMenuFragment_to_HomeFragment)
            }
            5 -> {
                (target as Graphic).d?.removeView(target)
            }
            6 -> {
                view.findNavController().navigate(target as NavDirections)
            }
            7 -> {
                val handler = target as PasswordToggleIconHandler
                val editText = handler.editText
                if (editText != null) {
                    // Swapping the transformation method moves the cursor, so its end is saved
                    // first; -1 means there is no selection and nothing is restored.
                    val selectionEnd = editText.selectionEnd
                    val transformationMethod = editText.transformationMethod
                    if (transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    handler.refreshIconState()
                }
            }
            8 -> {
                (target as PictureFragment).findNavController().navigate(R.id.action_PictureFragment_to_CameraFragment, bundleOf())
            }
            9 -> {
                val dialog = target as com.google.android.material.sidesheet.a
                // windowCloseOnTouchOutside is read from the theme at most once, defaulting to
                // true. Its value is kept in r, and s records that it has been read.
                if (dialog.q && dialog.isShowing()) {
                    if (!dialog.s) {
                        val obtainStyledAttributes =
                            dialog.getContext().obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        dialog.r = obtainStyledAttributes.getBoolean(0, true)
                        obtainStyledAttributes.recycle()
                        dialog.s = true
                    }
                    if (dialog.r) {
                        dialog.cancel()
                    }
                }
            }
            else -> {
                val fragment = target as TextEditorDialogFragment
                fragment.mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0)
                fragment.dismiss()
                // The text is read after dismiss; empty text or a missing listener skips onDone.
                val mAddTextEditText = fragment.mAddTextEditText.text.toString()
                val onAddTextListener = fragment.mTextEditorListener
                if (mAddTextEditText.isNotEmpty() && onAddTextListener != null) {
                    onAddTextListener.onDone(mAddTextEditText, fragment.mColorCode)
                }
            }
        }
    }
}
