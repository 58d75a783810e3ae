/*
 * Shows a CameraX back-camera preview with pinch-to-zoom and wires the capture, switch, back,
 * gallery and flash buttons. The camera provider future and selector are created in onViewCreated.
 * onResume then binds a new preview to the provider on the main thread, so bindPreview depends on
 * that order. Zoom state lives in the activity-scoped CameraViewModel: the pinch listener sets the
 * camera zoom and posts the ratio, and observers apply it to the camera and switch the preview
 * between fit and fill scaling.
 */
package pl.brilanex.asystentui.ui.camera

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.common.util.concurrent.ListenableFuture
import pl.brilanex.asystentui.databinding.FragmentCameraBinding
import pl.brilanex.asystentui.extension.KotlinExtension
import unnamed.CallbackDispatcher
import unnamed.CallbackDispatcher2
import unnamed.CameraButtonListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraFragment : Fragment() {

    lateinit var binding: FragmentCameraBinding
    lateinit var viewModel: CameraViewModel

    var allowMultiple = false

    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    // Select back camera as a default
    lateinit var cameraSelector: CameraSelector
    var imageCapture: ImageCapture? = null

    var camera: Camera? = null

    var cameraStarted: Boolean = false

    lateinit var imgCaptureExecutor: ExecutorService

    /**
     * Throws ClassCastException when the host activity is not a CameraActivity, and
     * IllegalStateException when the fragment is not attached.
     */
    val cameraActivity: CameraActivity
        get() = requireActivity() as CameraActivity

    companion object {
        val TAG: String = CameraFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Binds on every resume, so returning to the fragment creates and attaches a fresh Preview.
     */
    override fun onResume() {
        super.onResume()

        bindPreview()
    }

    fun bindPreview() {
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.preview.surfaceProvider)

        // The listener runs on the main executor, so binding happens on the UI thread.
        cameraProviderFuture.addListener(
            CallbackDispatcher2(17, this, preview),
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so the zoom ratio and the photos list survive when this
        // fragment's view is recreated.
        viewModel = ViewModelProvider(requireActivity() as CameraActivity, CameraViewModelFactory()).get(
            CameraViewModel::class.java)

        // Tells the gallery whether several photos may be picked.
        allowMultiple = arguments?.getBoolean(Intent.EXTRA_ALLOW_MULTIPLE) ?: false

        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        imgCaptureExecutor = Executors.newSingleThreadExecutor()

        // One listener class serves all five buttons, which are told apart only by the index
        // passed along with the fragment.
        binding.imgCaptureBtn.setOnClickListener(CameraButtonListener(this, 0))
        binding.switchBtn.setOnClickListener(CameraButtonListener(this, 1))
        binding.btnBack.setOnClickListener(CameraButtonListener(this, 2))
        binding.galleryBtn.setOnClickListener(CameraButtonListener(this, 3))
        binding.flashBtn.setOnClickListener(CameraButtonListener(this, 4))

        // Observed for the view's lifetime, as the fragment is created again for each photo. At
        // zoom 1.0 the whole frame fits; any zoom fills the view.
        viewModel.zoomRatio.observe(viewLifecycleOwner,
            {
                camera?.cameraControl?.setZoomRatio(it)
                binding.preview.scaleType =
                    if (it == 1.0f) PreviewView.ScaleType.FIT_CENTER else PreviewView.ScaleType.FILL_CENTER
            }
        )
        // A second observer on the same LiveData; both observers run on every zoom change.
        viewModel.zoomRatio.observe(viewLifecycleOwner) { CallbackDispatcher(this, 4).invoke(it) }

        val listener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                camera?.let {
                    val currentZoomRatio: Float = it.cameraInfo.zoomState.value!!.zoomRatio
                    // Example: at zoom 2.0 a scale factor of 1.08 gives 2.16 before rounding to a
                    // 0.05 step; a pinch-in at 1.0 with factor 0.9 gives 0.9, which the check
                    // below raises to 1.0.
                    var delta = with(KotlinExtension) {
                        (currentZoomRatio * detector.scaleFactor).roundDownToMultipleOf(0.05f) }

                    if (delta < 1.0f)
                        delta = 1.0f

                    // Equal ratios mean no change, so false is returned and the detector keeps
                    // accumulating the pinch until it is large enough to change the rounded ratio.
                    if (it.cameraInfo.zoomState.value!!.zoomRatio != delta) {
                        it.cameraControl.setZoomRatio(delta)
                        viewModel.zoomRatio.postValue(it.cameraInfo.zoomState.value!!.zoomRatio)
                        return true
                    }
                }
                return false
            }
        }

        val scaleGestureDetector = ScaleGestureDetector(requireContext(), listener)

        // Returning true consumes every touch, so the detector receives the full gesture from down
        // to up.
        binding.preview.setOnTouchListener { _, event ->
            scaleGestureDetector.onTouchEvent(event)
            return@setOnTouchListener true
        }
        binding.preview.scaleType = PreviewView.ScaleType.FIT_CENTER

        // camera is null on a first creation, so this reset only takes effect when a camera is
        // already held.
        camera?.cameraControl?.setZoomRatio(1F)
    }
}
