/*
 * Runs one of several deferred UI and camera tasks, chosen by the opcode given at construction,
 * with target and payload cast to the types that branch expects. The branches check a printer
 * connection and report to a callback, open the picture editor from the camera screen, bind
 * CameraX use cases for three screens, show a capture error and display a recognised plate. Each
 * caller must pair an opcode with matching target and payload types, or the casts in run() throw
 * ClassCastException. Any opcode other than 7, 16 to 19, 23 and 24 falls through to the
 * code-scanner camera setup.
 */
package unnamed

import android.net.Uri
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.common.enums.CodeFormat
import pl.brilanex.asystentui.interfaces.IConnectionCallback
import pl.brilanex.asystentui.label_printer.common.BaseWiFiPrinterConnection
import pl.brilanex.asystentui.ui.barcode.CodeScannerActivity
import pl.brilanex.asystentui.ui.barcode.CodeScannerCallback
import pl.brilanex.asystentui.ui.barcode.analyzer.AllAnalyzer
import pl.brilanex.asystentui.ui.barcode.analyzer.AztecAnalyzer
import pl.brilanex.asystentui.ui.barcode.analyzer.BarcodeAnalyzer
import pl.brilanex.asystentui.ui.barcode.analyzer.Ean13Analyzer
import pl.brilanex.asystentui.ui.barcode.analyzer.ImageAnalyzerBase
import pl.brilanex.asystentui.ui.barcode.analyzer.QrAnalyzer
import pl.brilanex.asystentui.ui.camera.CameraFragment
import pl.brilanex.asystentui.ui.camera_recognition.CameraRecognitionActivity
import pl.brilanex.asystentui.ui.camera_recognition.PlateResultCallback
import pl.brilanex.asystentui.ui.camera_recognition.analyzers.PlateAnalyzer

// 按 opcode 分派的 Runnable，各自持有一个目标对象与一个载荷。
class CallbackDispatcher2(
    private val opcode: Int,
    private val target: Any?,
    private val payload: Any?,
) : Runnable {

    /**
     * Every branch reads target and payload with unchecked casts, so a null or wrongly typed
     * argument fails here rather than at construction.
     */
    override fun run() {
        when (opcode) {
            7 -> {
                val connection = target as BaseWiFiPrinterConnection
                val cb = payload as IConnectionCallback
                // The Boolean returned by init() alone decides which callback method fires, and
                // the failure is reported with a null second argument.
                if (connection.init()) {
                    cb.onSuccess()
                } else {
                    cb.onFailure("Błąd połączenia z drukarką", null)
                }
            }
            16 -> {
                val fragment = target as CameraFragment
                val uri = payload as Uri
                fragment.findNavController().navigate(
                    R.id.action_CameraFragment_to_PictureEditorFragment,
                    bundleOf("pictureUri" to uri, "allowNext" to true),
                )
            }
            17 -> {
                val fragment = target as CameraFragment
                val preview = payload as androidx.camera.core.Preview
                // get() blocks until the provider future completes, so this must run only after it
                // is done or it stalls the calling thread.
                val cameraProvider = fragment.cameraProviderFuture.get()
                // A new ImageCapture is stored on the fragment before binding, so later capture
                // calls use the instance bound below.
                fragment.imageCapture = ImageCapture.Builder().build()
                try {
                    // Clearing earlier bindings lets each run rebind from scratch with the
                    // fragment's current cameraSelector.
                    cameraProvider.unbindAll()
                    fragment.camera = cameraProvider.bindToLifecycle(
                        fragment, fragment.cameraSelector, preview, fragment.imageCapture,
                    )
                    // With no camera info the branch returns early and the flash button keeps its
                    // previous visibility.
                    val cameraInfo = fragment.camera?.cameraInfo ?: return
                    if (cameraInfo.hasFlashUnit()) {
                        fragment.binding.flashBtn.visibility = View.VISIBLE
                    } else {
                        fragment.binding.flashBtn.visibility = View.GONE
                    }
                } catch (ex: Exception) {
                    Log.d(CameraFragment.TAG, "Use case binding failed")
                }
            }
            18 -> {
                val fragment = target as CameraFragment
                val file = payload as File
                fragment.findNavController().navigate(
                    R.id.action_CameraFragment_to_PictureEditorFragment,
                    bundleOf("pictureUri" to Uri.fromFile(file), "allowNext" to true),
                )
            }
            // The exception is only appended to the log message; the user sees just the generic
            // string resource.
            19 -> {
                val fragment = target as CameraFragment
                val exception = payload as ImageCaptureException
                Toast.makeText(fragment.binding.root.context, fragment.getString(R.string.error_taking_photo), Toast.LENGTH_LONG).show()
                Log.d(CameraFragment.TAG, fragment.getString(R.string.error_taking_photo) + exception)
            }
            23 -> {
                val providerFuture = target as ListenableFuture<ProcessCameraProvider>
                val activity = payload as CameraRecognitionActivity
                val cameraProvider = providerFuture.get()
                activity.cameraProvider = cameraProvider
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(activity.previewView.surfaceProvider)
                // KEEP_ONLY_LATEST drops frames that arrive while PlateAnalyzer is busy, so it
                // always works on the newest frame.
                val imageAnalyzer = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                // The analyzer runs on the main executor, so its analysis shares the UI thread.
                val executor = ContextCompat.getMainExecutor(activity)
                val resultCallback = PlateResultCallback(activity)
                val detector = activity.tensorflowDetector
                val plateAnalyzer = PlateAnalyzer(activity, activity.previewView, resultCallback, detector, activity.lifecycleScope)
                imageAnalyzer.setAnalyzer(executor, plateAnalyzer)
                // The back camera is fixed here, unlike the other two setups, which read a
                // selector from their screen.
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                try {
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(activity, cameraSelector, preview, imageAnalyzer)
                } catch (ex: Exception) {
                    Log.e(activity.TAG, "Użycie kamery nie powiodło się", ex)
                }
            }
            24 -> {
                val activity = target as CameraRecognitionActivity
                // The payload must be a String; any other type throws at the cast.
                activity.licensePlateTextView.text = "Rozpoznano: ${payload as String}"
            }
            else -> {
                // In this branch the roles swap: target is the activity and payload the provider
                // future, the reverse of opcode 23.
                val activity = target as CodeScannerActivity
                val providerFuture = payload as ListenableFuture<ProcessCameraProvider>
                activity.cameraProvider = providerFuture.get()
                val preview = Preview.Builder().build()
                activity.preview = preview
                // COMPATIBLE mode makes PreviewView render through a TextureView instead of a
                // SurfaceView.
                activity.binding.previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE)
                preview.setSurfaceProvider(activity.binding.previewView.surfaceProvider)
                // Width 1080 and height 1920 request a portrait frame; CameraX may pick the
                // closest supported size.
                val analysisBuilder = ImageAnalysis.Builder().setTargetResolution(Size(1080, 1920))
                val callback = CodeScannerCallback(activity)
                var analyzer: ImageAnalyzerBase? = null
                when (activity.codeFormat) {
                    CodeFormat.QR -> analyzer = QrAnalyzer(callback)
                    CodeFormat.AZTEC -> analyzer = AztecAnalyzer(callback)
                    CodeFormat.BARCODE -> analyzer = BarcodeAnalyzer(callback)
                    CodeFormat.EAN13 -> analyzer = Ean13Analyzer(callback)
                    CodeFormat.ALL -> analyzer = AllAnalyzer(callback)
                    else -> { }
                }
                // analyzer stays null when codeFormat matches none of the five listed formats;
                // then the error is reported and no camera is bound.
                if (analyzer == null) {
                    ErrorUtils.reportError()
                    return
                }
                val imageAnalysis = analysisBuilder.build()
                imageAnalysis.setAnalyzer(activity.cameraExecutor, analyzer)
                activity.imageAnalysis = imageAnalysis
                try {
                    activity.cameraProvider.unbindAll()
                    val camera = activity.cameraProvider.bindToLifecycle(activity, activity.cameraSelector, activity.preview, activity.imageAnalysis)
                    // The torch is set from the saved flashEnabled flag so a rebind keeps the
                    // user's choice; the button is only shown here, never hidden.
                    if (camera.cameraInfo.hasFlashUnit()) {
                        camera.cameraControl.enableTorch(activity.flashEnabled)
                        activity.binding.btnFlash.visibility = View.VISIBLE
                    }
                } catch (ex: Exception) {
                    // A binding failure is only logged, so the preview stays blank with no message
                    // to the user.
                    Log.e("PreviewUseCase", "Binding failed! :(", ex)
                }
            }
        }
    }
}
