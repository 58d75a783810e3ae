package pl.brilanex.asystentui.ui.camera_recognition

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import pl.brilanex.asystentui.common.helpers.PlateTextHelper
import pl.brilanex.asystentui.interfaces.IImageAnalyzerCallback
import unnamed.ActionRunnable
import unnamed.CallbackDispatcher2

/**
 * Receives the plate analyzer's readings: a plate-like text read requiredCount times in a row
 * becomes the activity's recognizedPlate, and each reading is shown by ActionRunnable mode 3.
 */
class PlateResultCallback(private val activity: CameraRecognitionActivity) : IImageAnalyzerCallback {

    override fun onResult(recognizedText: String, cropRect: Rect, cropBitmap: Bitmap) {
        Log.d(activity.TAG, "Rozpoznano: $recognizedText")
        // Any text that differs from the last one resets the streak to 1.
        if (recognizedText == activity.lastPlateText) {
            // Identical readings extend the streak whether or not they look like a plate.
            activity.plateMatchCount++
        } else {
            activity.lastPlateText = recognizedText
            activity.plateMatchCount = 1
        }
        // Only a plate-like text is pending; it is accepted once read requiredCount times in a row.
        activity.pendingPlateText = if (PlateTextHelper.looksLikePlate(recognizedText)) recognizedText else ""
        // This is recomputed on every reading, so a later different text clears it again. For
        // example, with requiredCount 3, the third identical plate-like read sets it. A streak of
        // non-plate text reaches the count but still yields an empty string.
        activity.recognizedPlate =
            if (activity.plateMatchCount >= activity.requiredCount) activity.pendingPlateText else ""
        // The analyzer recycles the crop after this returns, so the screen gets a copy.
        val plateBitmap = cropBitmap.copy(Bitmap.Config.ARGB_8888, false)
        // The copy and the text go to the UI thread, because this callback runs off it.
        activity.runOnUiThread(ActionRunnable(3, activity, cropRect, plateBitmap, recognizedText))
    }

    override fun onCode(code: String, bitmap: Bitmap) {
        Log.d(activity.TAG, code)
        // Codes bypass the streak counting and are passed straight to the UI thread.
        activity.runOnUiThread(CallbackDispatcher2(24, activity, code))
    }

    override fun onError(message: String) {
        Log.e(activity.TAG, "Błąd analizy obrazu: $message")
    }
}
