package pl.brilanex.asystentui.ui.camera

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.common.util.concurrent.ListenableFuture
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.databinding.FragmentCameraBinding
import pl.brilanex.asystentui.extension.KotlinExtension
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraFragment : Fragment() {

    lateinit var binding: FragmentCameraBinding
    lateinit var viewModel: CameraViewModel

    private var allowMultiple = false

    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    // Select back camera as a default
    private lateinit var cameraSelector: CameraSelector
    private var imageCapture: ImageCapture? = null

    private var camera: Camera? = null

    private var cameraStarted: Boolean = false

    private lateinit var cameraExecutor: ExecutorService

    val cameraActivity: CameraActivity
        get() = requireActivity() as CameraActivity

    companion object {
        val TAG = javaClass.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Binds on every resume so the use cases are attached again after the fragment returns to
        // the foreground.
        bindPreview()
    }

    private fun bindPreview() {
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.preview.surfaceProvider)

        // The listener runs on the main executor, so binding and the failure toast happen on the
        // UI thread.
        cameraProviderFuture.addListener(
            {
                val cameraProvider = cameraProviderFuture.get()
                val useCaseList = ArrayList<UseCase>()

                try {
                    useCaseList.add(preview)
                    imageCapture = ImageCapture.Builder().build()
                    useCaseList.add(imageCapture as ImageCapture)

                    // Preview and capture are bound together to this fragment's lifecycle;
                    // cameraStarted is set only when binding succeeds.
                    camera = cameraProvider.bindToLifecycle(this, cameraSelector, *useCaseList.toTypedArray())
                    cameraStarted = true
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), "Use case binding failed", Toast.LENGTH_LONG)
                        .show()
                    e.message?.run { Log.e(TAG, this) }
                }
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(requireActivity() as CameraActivity, CameraViewModelFactory()).get(
            CameraViewModel::class.java)

        // Forwarded to the picture grid to tell it whether several photos may be picked.
        allowMultiple = arguments?.getBoolean(Intent.EXTRA_ALLOW_MULTIPLE) ?: false

        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        // Single thread so saved-photo callbacks arrive in capture order off the main thread.
        cameraExecutor = Executors.newSingleThreadExecutor()

        binding.imgCaptureBtn.setOnClickListener {
            // Get a stable reference of the modifiable image capture use case
            imageCapture?.let { imageCapture ->
                val photoFile = File(requireContext().cacheDir, "${System.currentTimeMillis()}.jpg")

                val metadata = ImageCapture.Metadata().apply {
                    // Front lens output is mirrored so the saved photo matches what the preview
                    // showed.
                    isReversedHorizontal = cameraSelector.lensFacing == CameraSelector.LENS_FACING_FRONT
                }
                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build()

                imageCapture.takePicture(outputOptions, cameraExecutor, PhotoSavedCallback(photoFile, this))
            }
        }

        //Switch lenses button
        binding.switchBtn.setOnClickListener {
            // Toggles between the two default lenses, then rebinds so the new selector takes
            // effect.
            cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }
            bindPreview()
        }

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.galleryBtn.setOnClickListener {
            if (viewModel.photos.isEmpty())
                Snackbar.make(binding.root, "No pictures", Snackbar.LENGTH_SHORT).show()
            else
                findNavController().navigate(CameraFragmentDirections
                    .actionCameraFragmentToPictureGridViewFragment(true,
                        allowMultiple))
        }

        binding.flashBtn.setOnClickListener {
            // Without a flash unit the button does nothing and its icon stays unchanged.
            if (camera?.cameraInfo?.hasFlashUnit() == true) {
                imageCapture?.flashMode =
                    if (imageCapture?.flashMode == ImageCapture.FLASH_MODE_OFF) ImageCapture.FLASH_MODE_ON
                    else ImageCapture.FLASH_MODE_OFF
                binding.flashBtn.setImageResource(if (imageCapture?.flashMode == ImageCapture.FLASH_MODE_OFF) R.drawable.ic_flash_off_28
                else R.drawable.ic_flash_on_28)
            }
        }

        // observeForever is not tied to the view lifecycle. At zoom 1.0 the whole frame fits; any
        // zoom fills the view.
        viewModel.zoomRatio.observeForever(
            {
                camera?.cameraControl?.setZoomRatio(it)
                binding.preview.scaleType =
                    if (it == 1.0f) PreviewView.ScaleType.FIT_CENTER else PreviewView.ScaleType.FILL_CENTER
            }
        )

        val listener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                camera?.let {
                    val currentZoomRatio: Float = it.cameraInfo.zoomState.value!!.zoomRatio
                    // Snaps to 0.05 steps, e.g. 1.0 times a pinch factor of 1.13 gives 1.13,
                    // rounded down to 1.10.
                    var delta = KotlinExtension.roundDownToMultipleOf(
                        currentZoomRatio * detector.scaleFactor, 0.05f)

                    // Zoom below 1.0 is clamped so pinching in never goes under the base ratio.
                    if (delta < 1.0f)
                        delta = 1.0f

                    // Unchanged ratios are skipped, so the LiveData is posted only on a real
                    // change.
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

        binding.preview.setOnTouchListener { _, event ->
            scaleGestureDetector.onTouchEvent(event)
            // Consumes every touch so the preview gets no other gestures.
            return@setOnTouchListener true
        }
        binding.preview.scaleType = PreviewView.ScaleType.FIT_CENTER

        // Right after creation camera is usually still null, so this call normally does nothing;
        // binding is what sets the starting zoom.
        camera?.cameraControl?.setZoomRatio(1F)
    }
}
