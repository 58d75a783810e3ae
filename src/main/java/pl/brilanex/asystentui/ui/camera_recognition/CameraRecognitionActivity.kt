package pl.brilanex.asystentui.ui.camera_recognition

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.ui.BaseActivity
import pl.brilanex.asystentui.ui.camera_recognition.analyzers.TensorflowDetector
import pl.brilanex.asystentui.ui.camera_recognition.common.DetectionModel
import pl.brilanex.asystentui.ui.camera_recognition.common.ModelOutputShape
import pl.brilanex.asystentui.ui.camera_recognition.common.TfliteModelConfig

/**
 * Screen that shows the back camera preview and the plate detection results; the analyzer callback
 * writes the recognition state fields below.
 */
class CameraRecognitionActivity : BaseActivity() {
    lateinit var previewView: PreviewView
    lateinit var licensePlateTextView: TextView
    lateinit var resultContainer: ConstraintLayout
    lateinit var resultPlateImageView: ImageView
    lateinit var resultPlateTextView: TextView
    private lateinit var tensorflowDetector : TensorflowDetector
    lateinit var overlayView: OverlayView

    val TAG = "CameraRecognitionActivity"
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * Last reading seen; sameTextCount counts how many frames in a row have produced exactly this
     * text.
     */
    var lastText = ""
    /**
     * Set only once the same plate-like text has been read requiredCount times in a row.
     */
    var plateText = ""
    var sameTextCount = 0
    // Number of identical consecutive readings needed to accept a plate
    val requiredCount = 3
    private var detectorInitialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_recognition)
        previewView = findViewById(R.id.previewView)
        // FIT_CENTER keeps the whole camera frame visible without cropping.
        previewView.scaleType = PreviewView.ScaleType.FIT_CENTER
        licensePlateTextView = findViewById(R.id.licensePlateTextView)
        overlayView = findViewById(R.id.overlayView)

        resultContainer = findViewById(R.id.resultContainer)
        resultPlateImageView = findViewById(R.id.resultPlateImageView)
        resultPlateTextView = findViewById(R.id.resultPlateTextView)
        val retryButton = findViewById<Button>(R.id.retryButton)
        retryButton.setOnClickListener {
            finish()
        }
        // The detector accepts boxes scoring at least 0.6, on 640-pixel input, with an output of
        // shape 1 x 5 x 8400.
        val modelConfig = TfliteModelConfig(
            asset = DetectionModel.PLATE_DETECTOR,
            scoreThreshold = 0.6f,
            modelInputSize = 640,
            outputShape = ModelOutputShape(1, 5, 8400)
        )
        // The detector is created once here and released in onDestroy.
        tensorflowDetector = TensorflowDetector(applicationContext, modelConfig)

        // The camera starts from a coroutine, after the flag is set.
        lifecycleScope.launch{
            detectorInitialized = true
            startCamera()
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // get() runs inside the listener, on the main executor, so it does not block while the
        // provider is still loading.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(previewView.surfaceProvider)
            }
            // Use cases from an earlier binding are removed before binding again, so only this
            // preview stays bound.
            cameraProvider?.unbindAll()
            // The binding follows the activity lifecycle, so the camera stops and is released
            // along with the activity.
            cameraProvider?.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview)
        }, ContextCompat.getMainExecutor(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        tensorflowDetector.close()
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}
