/*
 * Runs each CameraX frame through an ML Kit barcode scanner and reports decoded values to an
 * ICodeCallback. Subclasses only choose formats: the constructor calls createScannerOptions, which
 * must assign options, and then builds the scanner from it. For each frame, analyze crops a
 * central band, rotates it and scans it asynchronously, releasing the frame only when the scan
 * task completes.
 */
package pl.brilanex.asystentui.ui.barcode.analyzer

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import pl.brilanex.asystentui.common.helpers.rotate
import pl.brilanex.asystentui.interfaces.ICodeCallback

abstract class ImageAnalyzerBase(codeCallback: ICodeCallback) : ImageAnalysis.Analyzer {

    lateinit var options: BarcodeScannerOptions
    private lateinit var scanner: BarcodeScanner
    private var callback: ICodeCallback

    /**
     * createScannerOptions runs from the base initializer, before any subclass property is set, so
     * overrides may only assign options; if options is left unassigned, reading it for getClient
     * throws.
     */
    init {
        this.callback = codeCallback
        createScannerOptions()
        scanner = BarcodeScanning.getClient(options)
    }

    abstract fun createScannerOptions()

    @SuppressLint("UnsafeExperimentalUsageError", "UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        // A frame without an image is closed at once, since CameraX delivers no further frames
        // until each proxy is closed.
        imageProxy.image?.run {
            // Example: a 1280x720 frame gives left 310, top 155, right 970 and bottom 565, so a
            // 660x410 band around the centre is scanned.
            val cropRect = Rect((width * 0.125).toInt() + 150, (height * 0.25).toInt() - 25, (width * 0.875).toInt() - 150, (height * 0.75).toInt() + 25)

            val b = imageProxy.toBitmap()
            val croppedImage = Bitmap.createBitmap(b, cropRect.left, cropRect.top, cropRect.width(), cropRect.height())
            val img = InputImage.fromBitmap(croppedImage.rotate(90f), imageProxy.imageInfo.rotationDegrees)

            scanner.process(img)
                .addOnSuccessListener({ barcodes ->
                    for (barcode in barcodes) {
                        // Only codes with a display value reach the callback; the proxy is closed
                        // once, in the complete listener.
                        barcode.displayValue?.run {
                            callback.onCodeFound(this, barcode.format)
                        }
                    }
                })
                .addOnFailureListener({
                    // A failed scan is only logged; the callback receives nothing for that frame.
                    Log.e("BarCodeAnalyzer", "error", it)
                })
                .addOnCompleteListener { imageProxy.close() }
        } ?: imageProxy.close()
    }

}
