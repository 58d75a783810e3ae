package pl.brilanex.asystentui.ui.barcode

import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.common.IntentExtras
import pl.brilanex.asystentui.common.enums.CodeFormat
import pl.brilanex.asystentui.databinding.ActivityBarcodeScannerBinding
import pl.brilanex.asystentui.ui.BaseActivity
import unnamed.CallbackDispatcher2

/**
 * Camera code scanner: the back camera's preview and the analyzer for the requested format (bound
 * by CallbackDispatcher2), a torch button, and the result dialog (CodeScannerCallback) whose
 * approval returns the code and its format.
 */
class CodeScannerActivity : BaseActivity() {
    lateinit var binding: ActivityBarcodeScannerBinding
    lateinit var cameraProvider: ProcessCameraProvider
    lateinit var preview: Preview
    lateinit var imageAnalysis: ImageAnalysis
    /** The requested format; null when the request named none that the scanner knows. */
    var codeFormat: CodeFormat? = null
    /** The analyzer runs here, off the main thread. */
    val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * The torch starts off and is a plain field, so a recreated activity starts with it off again.
     */
    var flashEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBarcodeScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("DEPRECATION")
        codeFormat = intent.getSerializableExtra(IntentExtras.FORMAT) as CodeFormat?
        // An empty title or message keeps the layout's own text.
        val title = intent.getStringExtra(IntentExtras.TITLE)
        if (!title.isNullOrEmpty()) binding.lblTitle.text = title
        val message = intent.getStringExtra(IntentExtras.MESSAGE)
        if (!message.isNullOrEmpty()) binding.lblSubTitle.text = message
        binding.btnBack.setOnClickListener { finish() }
        // The torch state is applied when the camera is bound, so a toggle binds again.
        binding.btnFlash.setOnClickListener {
            // The flag flips first so that both the icon and the rebinding below read the new
            // state.
            flashEnabled = !flashEnabled
            binding.btnFlash.setImageResource(if (flashEnabled) R.drawable.ic_flash_filled_icon else R.drawable.ic_flash_off_filled_icon)
            startCamera()
        }
        startCamera()
    }

    private fun startCamera() {
        // getInstance gives the process-wide provider, so calling startCamera again rebinds rather
        // than creating a second provider.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor because CameraX binds use cases to a lifecycle on
        // the main thread.
        cameraProviderFuture.addListener(CallbackDispatcher2(29, this, cameraProviderFuture), ContextCompat.getMainExecutor(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown rejects new analyzer tasks, but a task already queued may still run after the
        // activity is destroyed.
        cameraExecutor.shutdown()
    }
}
