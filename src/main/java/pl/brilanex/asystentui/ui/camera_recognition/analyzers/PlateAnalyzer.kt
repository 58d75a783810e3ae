package pl.brilanex.asystentui.ui.camera_recognition.analyzers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.brilanex.asystentui.common.helpers.ImageHelper
import pl.brilanex.asystentui.interfaces.IImageAnalyzerCallback
import pl.brilanex.asystentui.ui.camera_recognition.YuvToRgbConverter
import pl.brilanex.asystentui.ui.camera_recognition.models.DetectionResult

/**
 * Camera analyzer that runs plate detection on each frame in the given scope, reads the cropped
 * plate's text and reports it with the tracked box and the crop to the callback.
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
    private val yuvToRgbConverter = YuvToRgbConverter(context)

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
        // the background job; the job closes it when it ends, which lets the next frame in.
        job = scope.launch(Dispatchers.Default) {
            try {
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
                val plateBitmap = convertPlateXYWHToBitmap(bitmap, result.rect);
                // Box is mapped from bitmap coordinates into the frame the callback expects, using the
                // bitmap width and height as the source size.
                val dimensions = transformCoordinates(result.rect, bitmap.width.toFloat(), bitmap.height.toFloat());
                // The plate's text is read from the crop; the wait keeps this frame's work on this job.
                val text = Tasks.await(textRecognizer.process(InputImage.fromBitmap(plateBitmap, 0))).text
                callback.onResult(text, dimensions, plateBitmap);
                logBitmapAsB64("Wycięta tablica", plateBitmap)
                // Recycling happens after the callback returns, so the callback must copy plateBitmap
                // if it keeps it.
                plateBitmap.recycle();
                bitmap.recycle();
            } catch (e: Exception) {
                callback.onError("Błąd analizy: " + e.message)
            } finally {
                imageProxy.close()
            }
        }
    }

    /**
     * The frame as an upright RGB bitmap: converted from YUV, then turned by the frame's rotation.
     */
    fun imageProxyToBitmap(imageProxy: ImageProxy): Bitmap {
        val image = imageProxy.image!!
        val frame = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        yuvToRgbConverter.yuvToRgb(image, frame)
        val matrix = Matrix().apply { postRotate(imageProxy.imageInfo.rotationDegrees.toFloat()) }
        val bitmap = Bitmap.createBitmap(frame, 0, 0, frame.width, frame.height, matrix, true)
        if (bitmap !== frame) frame.recycle()
        return bitmap
    }

    /**
     * Logs the detection box drawn on an empty frame of the bitmap's size, as Base64.
     */
    fun printResultAsBase64(result: DetectionResult, width: Int, height: Int) {
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply {
            color = Color.RED
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }
        Canvas(frame).drawRect(result.rect, paint)
        logBitmapAsB64("Wynik detekcji (${result.confidence})", frame)
        frame.recycle()
    }

    /**
     * Cuts the box out of the bitmap; the box is first clamped to the bitmap's edges.
     */
    fun convertPlateXYWHToBitmap(bitmap: Bitmap, box: RectF): Bitmap {
        val left = box.left.toInt().coerceIn(0, bitmap.width - 1)
        val top = box.top.toInt().coerceIn(0, bitmap.height - 1)
        val right = box.right.toInt().coerceIn(left + 1, bitmap.width)
        val bottom = box.bottom.toInt().coerceIn(top + 1, bitmap.height)
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
    }

    /**
     * Maps a box from a source of sourceWidth x sourceHeight into the preview's coordinates; the
     * preview shows the whole frame, scaled and centred (FIT_CENTER).
     */
    fun transformCoordinates(box: RectF, sourceWidth: Float, sourceHeight: Float): Rect {
        val scale = minOf(previewView.width / sourceWidth, previewView.height / sourceHeight)
        val dx = (previewView.width - sourceWidth * scale) / 2f
        val dy = (previewView.height - sourceHeight * scale) / 2f
        return Rect(
            (box.left * scale + dx).toInt(),
            (box.top * scale + dy).toInt(),
            (box.right * scale + dx).toInt(),
            (box.bottom * scale + dy).toInt()
        )
    }

    /**
     * Logs the bitmap as a Base64 JPEG at quality 50, so each call encodes the whole image.
     */
    fun logBitmapAsB64(message: String, bitmap: Bitmap){
        Log.d("PlateAnalyzer", "$message: ${ImageHelper.bitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 50, true)}");
    }
}
