package pl.brilanex.asystentui.ui.camera_recognition

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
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
import unnamed.BackClickListener
import unnamed.CallbackDispatcher2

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
    lateinit var tensorflowDetector : TensorflowDetector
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
    /**
     * The plate analyzer's state (PlateResultCallback): the last reading and how many times in a
     * row it was read, the last reading when it looks like a plate, and that plate once it has
     * been read requiredCount times in a row (blank until then).
     */
    var lastPlateText = ""
    var plateMatchCount = 0
    var pendingPlateText = ""
    var recognizedPlate = ""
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
        retryButton.setOnClickListener(BackClickListener(this, 0))
        // The detector accepts boxes scoring at least 0.6, on 640-pixel input, with an output of
        // shape 1 x 5 x 8400.
        val modelConfig = TfliteModelConfig(
            model = DetectionModel.PLATE_DETECTOR,
            minConfidence = 0.6f,
            inputSize = 640,
            outputShape = ModelOutputShape(1, 5, 8400)
        )
        // The detector is created once here and released in onDestroy.
        tensorflowDetector = TensorflowDetector(applicationContext, modelConfig)

        // The camera starts from a coroutine, after the detector has loaded its model.
        lifecycleScope.launch{
            detectorInitialized = tensorflowDetector.initialize()
            startCamera()
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // get() runs inside the listener, on the main executor, so it does not block while the
        // provider is still loading; the listener binds the preview and the plate analyzer.
        cameraProviderFuture.addListener(
            CallbackDispatcher2(23, cameraProviderFuture, this),
            ContextCompat.getMainExecutor(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        tensorflowDetector.close()
    }

    companion object {
        private const val DEFAULT_STATE = 0
        /** The result's extra: the recognized plate. */
        const val PLATE = "plate"
    }
}
