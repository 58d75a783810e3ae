/*
 * Handles clicks for the camera screen, running each action inside the given CameraFragment's
 * scope so its capture use case, camera selector, view binding and camera handle are read and
 * changed directly. A photo is written to the activity's cache directory and its outcome is handed
 * asynchronously to TakePhotoCallback on the fragment's executor. Gallery picks go through the
 * activity's result launcher with an AppActivityResultCallback for this fragment.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.core.graphics.drawable.toDrawable
import java.io.File
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.ui.camera.CameraActivity
import pl.brilanex.asystentui.ui.camera.CameraFragment
import pl.brilanex.asystentui.ui.camera.TakePhotoCallback

// action: 0 takes a photo, 1 switches camera, 2 goes back, 3 opens the gallery, anything else toggles the torch
class CameraButtonListener(
    private val fragment: CameraFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?): Unit = with(fragment) {
        when (action) {
            0 -> {
                // With no imageCapture set, no picture is taken, but the delayed foreground reset
                // below still runs.
                imageCapture?.let { shot ->
                    val fileName = "JPEG_${System.currentTimeMillis()}.jpg"
                    // The file name embeds the current millisecond time, as in JPEG_<millis>.jpg;
                    // the cast fails unless the host activity is a CameraActivity.
                    val destination = File((requireActivity() as CameraActivity).cacheDir, fileName)
                    val output = ImageCapture.OutputFileOptions.Builder(destination).build()
                    shot.takePicture(
                        output,
                        imgCaptureExecutor,
                        TakePhotoCallback(destination, this@with)
                    )
                }
                val blink: View = binding.root
                // After 200 ms the root view's foreground is replaced by a transparent drawable.
                blink.postDelayed({
                    blink.foreground = Color.TRANSPARENT.toDrawable()
                }, 200)
            }
            1 -> {
                // Any selector other than the default back camera, including the front one,
                // switches to the back camera.
                cameraSelector =
                    if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.DEFAULT_FRONT_CAMERA
                    else CameraSelector.DEFAULT_BACK_CAMERA

                // Called after the assignment so the rebinding sees the new selector.
                bindPreview()
            }
            2 -> {
                // The camera is the graph's start: back closes the screen.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            3 -> {
                val galleryIntent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)

                (requireActivity() as CameraActivity).activityLauncher.launch(
                    Intent.createChooser(galleryIntent, getString(R.string.chose_image)),
                    AppActivityResultCallback(this, 13)
                )
            }
            else -> {
                // Without a camera handle the click does nothing, leaving cameraStarted and the
                // icon unchanged.
                camera?.let { image ->
                    cameraStarted = !cameraStarted
                    // cameraStarted here holds the torch state: true shows the flash-off icon,
                    // false shows the flash icon.
                    if (cameraStarted) {
                        binding.flashBtn.setImageDrawable(
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_flash_off_filled_icon
                            )
                        )
                    } else {
                        binding.flashBtn.setImageDrawable(
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_flash_filled_icon
                            )
                        )
                    }
                    image.cameraControl.enableTorch(cameraStarted)
                }
            }
        }
    }

}
