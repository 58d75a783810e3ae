/*
 * Handles the outcome of a CameraX capture for CameraFragment: a failure shows a snackbar with the
 * exception message, and a saved file is logged, shown as the thumbnail through Glide and appended
 * to the view model's photo list.
 */
package pl.brilanex.asystentui.ui.camera

import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import pl.brilanex.asystentui.ui.picture_grid.PhotoModel
import java.io.File

class PhotoSavedCallback(private val photoFile: File, private val fragment: CameraFragment)
    : ImageCapture.OnImageSavedCallback {

    override fun onError(exception: ImageCaptureException) {
        fragment.cameraActivity.runOnUiThread { Snackbar.make(fragment.binding.root,
            "Image capture failed: ${exception.message}", Snackbar.LENGTH_SHORT).show() }
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        val msg = "The image has been saved in "+Uri.fromFile(photoFile)
        Log.i(CameraFragment.TAG, msg)

        // Glide and the thumbnail view need the UI thread, and the photo list is appended there
        // too, since this callback may arrive on a background executor.
        fragment.requireActivity().runOnUiThread {
            Glide.with(fragment).load(photoFile).centerInside().into(fragment.binding.imgThumbnail)

            val photoModel = PhotoModel(photoFile.toUri(), photoFile.name, fragment.requireActivity(), fragment.viewModel)
            fragment.viewModel.photos.add(photoModel)
        }
    }
}
