/*
 * Image analysis results, each marked for worker threads: a found code with its bitmap, an error
 * message, or recognized text with the crop rectangle and cropped bitmap.
 */
package pl.brilanex.asystentui.interfaces

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.annotation.WorkerThread

interface IImageAnalyzerCallback {
    @WorkerThread
    fun onCode(code: String, bitmap: Bitmap)

    @WorkerThread
    fun onError(message: String)

    @WorkerThread
    fun onResult(recognizedText: String, cropRect: Rect, cropBitmap: Bitmap)
}
