package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.camera.core.ImageCapture
import java.util.concurrent.Executor
import pl.brilanex.asystentui.ui.camera_recognition.CameraRecognitionActivity

// Runnable that performs one of several actions, chosen by mode, on up to four captured objects
class ActionRunnable(
    val mode: Int,
    val receiver1: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?
) : Runnable {

    // Mode 3: CameraRecognitionActivity recognition result (update OverlayView, show the plate image and text)
    // Mode 7: imageCapture.takePicture(outputFileOptions, executor, imageSavedCallback)

    override fun run() {
        when (mode) {
            3 -> handleCameraRecognitionResult()
            7 -> takePicture()
        }
    }

    private fun handleCameraRecognitionResult() {
        val activity = receiver1 as CameraRecognitionActivity
        val rect = arg1 as Rect
        val croppedBitmap = arg2 as Bitmap
        val recognized = arg3 as String

        activity.overlayView.setBox(rect)

        // The check reads the activity's recognizedPlate, not the recognized argument; a blank
        // plate only updates the status text.
        if (activity.recognizedPlate.isNotBlank()) {
            val provider = activity.cameraProvider
            // Unbinding stops the camera so no further frames overwrite the shown result; a null
            // provider is skipped.
            provider?.unbindAll()

            activity.resultPlateImageView.setImageBitmap(croppedBitmap)
            activity.resultPlateTextView.text = activity.recognizedPlate
            activity.licensePlateTextView.text = "Tablica: ${activity.recognizedPlate}"
            activity.licensePlateTextView.setTextColor(Color.GREEN)
            activity.resultContainer.visibility = View.VISIBLE
            // The plate is the screen's result; the page gets it when the screen closes.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(CameraRecognitionActivity.PLATE, activity.recognizedPlate))
        } else {
            // White text marks an interim reading, green a confirmed plate.
            activity.licensePlateTextView.setTextColor(Color.WHITE)
            activity.licensePlateTextView.text = "Rozpoznano: $recognized"
        }
    }

    private fun takePicture() {
        val imageCapture = receiver1 as ImageCapture
        val outputFileOptions = arg1 as ImageCapture.OutputFileOptions
        val executor = arg2 as Executor
        val imageSavedCallback = arg3 as ImageCapture.OnImageSavedCallback
        // errorUnknown is read but not used by this call.
        val errorUnknown = ImageCapture.ERROR_UNKNOWN

        imageCapture.takePicture(outputFileOptions, executor, imageSavedCallback)
    }
}
