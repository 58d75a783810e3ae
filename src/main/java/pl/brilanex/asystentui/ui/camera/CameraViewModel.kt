/*
 * Holds camera state that outlives the fragment: the current zoom ratio as LiveData, the photos
 * taken so far, and a flag that lets callers detect the first start.
 */
package pl.brilanex.asystentui.ui.camera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pl.brilanex.asystentui.ui.picture_grid.PhotoModel

class CameraViewModel : ViewModel() {

    /**
     * Nullable so that the comparison with true below also treats a null flag as false.
     */
    private var firstStartFlag: Boolean? = true
    val zoomRatio: MutableLiveData<Float> = MutableLiveData()
    val photos: ArrayList<PhotoModel> = ArrayList()

    // True only on the first read; every later read returns false
    val firstStart: Boolean
        get() {
            val result = firstStartFlag
            firstStartFlag = false
            return result == true
        }
}
