package pl.brilanex.asystentui.ui.camera

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates the [CameraViewModel] that the camera screen's fragments share through their activity. */
class CameraViewModelFactory : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: whatever class is asked for, a CameraViewModel is returned, so this
     * factory suits only that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CameraViewModel() as T
}
