/*
 * Takes the image analyzer's results and writes them into CameraRecognitionActivity's fields and
 * views. Each plate reading updates a count of identical readings in a row. A reading that looks
 * like a plate is stored in plateText once that count reaches requiredCount. Every view change is
 * posted through runOnUiThread.
 */
package pl.brilanex.asystentui.ui.camera_recognition

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.common.helpers.PlateTextHelper
import pl.brilanex.asystentui.interfaces.IImageAnalyzerCallback

class ImageAnalyzerCallback(private val activity: CameraRecognitionActivity) : IImageAnalyzerCallback {

    override fun onResult(recognizedText: String, cropRect: Rect, cropBitmap: Bitmap) {
        Log.d(activity.TAG, "Rozpoznano: $recognizedText")
        // With requiredCount 3, the readings A, A, A give counts 1, 2 and 3, so the third one sets
        // plateText; the readings A, B, A start the count over at 1.
        if(recognizedText == activity.lastText){
            activity.sameTextCount++
        } else {
            activity.lastText = recognizedText
            activity.sameTextCount = 1
        }
        if (PlateTextHelper.looksLikePlate(recognizedText)
            && activity.sameTextCount >= activity.requiredCount) {
            activity.plateText = recognizedText
        }
        // The copy falls back to ARGB_8888 when the crop bitmap reports no config.
        val displayBitmap = cropBitmap.copy(cropBitmap.config ?: Bitmap.Config.ARGB_8888, false)
        activity.runOnUiThread {
            activity.overlayView.setBox(cropRect)
            activity.resultPlateImageView.setImageBitmap(displayBitmap)
            activity.resultPlateTextView.text = activity.getString(R.string.plate_format, recognizedText)
        }
    }

    override fun onCode(code: String, bitmap: Bitmap) {
        Log.d(activity.TAG, code)
        activity.runOnUiThread {
            activity.licensePlateTextView.text = activity.getString(R.string.qr_format, code)
        }

    }

    override fun onError(message: String) {
        Log.e(activity.TAG, "Błąd analizy obrazu: $message")
        activity.runOnUiThread {
        }

    }
}
