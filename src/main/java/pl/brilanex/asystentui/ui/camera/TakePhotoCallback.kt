package pl.brilanex.asystentui.ui.camera

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import unnamed.CallbackDispatcher2
import java.io.File

/**
 * Capture result for [CameraFragment]: it arrives on the capture executor, so the editor (or the
 * error toast) is opened on the UI thread.
 */
class TakePhotoCallback(private val file: File, private val fragment: CameraFragment) :
    ImageCapture.OnImageSavedCallback {

    /**
     * The dispatcher is handed the file given at construction; outputFileResults is not read.
     */
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // requireActivity throws if the fragment has been detached by the time the capture
        // completes.
        fragment.requireActivity().runOnUiThread(CallbackDispatcher2(18, fragment, file))
    }

    override fun onError(exception: ImageCaptureException) {
        fragment.requireActivity().runOnUiThread(CallbackDispatcher2(19, fragment, exception))
    }
}
