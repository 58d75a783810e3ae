package pl.brilanex.asystentui.ui.camera

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.common.IntentExtras
import pl.brilanex.asystentui.databinding.ActivityCameraBinding
import pl.brilanex.asystentui.ui.BaseActivity

/**
 * The photo screen of ui.takePhoto: camera, picture editor and picture grid (nav_graph_camera).
 * Accepting returns the photos of [CameraViewModel.photos]; closing it returns none.
 */
class CameraActivity : BaseActivity() {
    lateinit var binding: ActivityCameraBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The request's allowMultiple is the camera's argument each time the camera is shown.
        val navController = (supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_content_camera) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_camera)
        // The !! holds only while nav_graph_camera contains CameraFragment. The default value
        // comes from the launching intent and is false when the extra is absent.
        graph.findNode(R.id.CameraFragment)!!.addArgument(Intent.EXTRA_ALLOW_MULTIPLE,
            NavArgument.Builder().setDefaultValue(intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)).build())
        // The graph is set after the argument has been added, so the start destination already
        // receives it.
        navController.graph = graph

        // The screen stays open even if the camera permission is refused; only a toast reports it.
        if (!permissionLauncher.hasPermission(Manifest.permission.CAMERA)) {
            permissionLauncher.requestPermission(Manifest.permission.CAMERA) { granted ->
                if (!granted) {
                    Toast.makeText(this, getString(R.string.insufficient_permissions_to_use_camera), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /** Ends the screen with the photos taken: their URIs, descriptions and guids, in order. */
    fun returnPhotos() {
        // The same factory and the same activity owner are used here as in the fragments, so this
        // returns their shared CameraViewModel.
        val photos = ViewModelProvider(this, CameraViewModelFactory()).get(CameraViewModel::class.java).photos
        // The three lists are parallel, and index i of each belongs to the same photo. A null
        // description is sent as an empty string because the list holds only strings.
        setResult(RESULT_OK, Intent()
            .putParcelableArrayListExtra(IntentExtras.PICTURE_URI, ArrayList(photos.map { it.uri }))
            .putStringArrayListExtra(IntentExtras.DESCRIPTION, ArrayList(photos.map { it.description ?: "" }))
            .putStringArrayListExtra(IntentExtras.GUID, ArrayList(photos.map { it.guid })))
        finish()
    }
}
