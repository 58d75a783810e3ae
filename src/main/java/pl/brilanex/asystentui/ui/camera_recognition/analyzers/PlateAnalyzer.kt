package pl.brilanex.asystentui.ui.camera_recognition.analyzers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.brilanex.asystentui.common.helpers.ImageHelper
import pl.brilanex.asystentui.interfaces.IImageAnalyzerCallback

/**
 * Camera analyzer that runs plate detection on each frame in the given scope and reports the
 * tracked box and cropped plate to the callback.
 */
class PlateAnalyzer(
    context: Context,
    private val previewView: PreviewView,
    private val callback: IImageAnalyzerCallback,
    private val tensorflowDetector: TensorflowDetector,
    private val scope: CoroutineScope):
    ImageAnalysis.Analyzer {
    var job: Job?=null
    private val textRecognizer: TextRecognizer = TextRecognition.getClient(
        TextRecognizerOptions.DEFAULT_OPTIONS
    )

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        // A proxy without an image still has to be closed, or the analysis pipeline stops
        // delivering frames.
        imageProxy.image ?: run {
            imageProxy.close()
            return
        }

        // Only the newest frame is worked on; the previous detection job is cancelled before a new
        // one starts.
        job?.cancel()

        // The proxy is not closed here, so it stays open past analyze() and conversion happens on
        // the background job.
        job = scope.launch(Dispatchers.Default) {
            val bitmap = imageProxyToBitmap(imageProxy)
            val result = tensorflowDetector.detect(bitmap)
            // No detection means nothing is cropped or reported; only the full frame bitmap is
            // released.
            if(result == null){
                bitmap.recycle();
                return@launch;
            }
            logBitmapAsB64("Oryginalny crop", bitmap);
            printResultAsBase64(result, bitmap.width, bitmap.height);
            val plateBitmap = convertPlateXYWHToBitmap(bitmap, result.box);
            // Box is mapped from bitmap coordinates into the frame the callback expects, using the
            // bitmap width and height as the source size.
            val dimensions = transformCoordinates(result.box, bitmap.width.toFloat(), bitmap.height.toFloat());
            callback.onPlateTracked(dimensions, plateBitmap);
            logBitmapAsB64("Wycięta tablica", plateBitmap)
            imageProxy.image?.toBitmap()?.recycle();
            // Recycling happens after the callback returns, so the callback must copy plateBitmap
            // if it keeps it.
            plateBitmap.recycle();
            bitmap.recycle();
        }
    }

    /**
     * Logs the bitmap as a Base64 JPEG at quality 50, so each call encodes the whole image.
     */
    fun logBitmapAsB64(message: String, bitmap: Bitmap){
        Log.d("PlateAnalyzer", "$message: ${ImageHelper.bitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 50, true)}");
    }
}
