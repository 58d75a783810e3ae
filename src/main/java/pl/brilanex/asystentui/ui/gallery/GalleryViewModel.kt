/*
 * Exposes a fixed placeholder string as read-only LiveData, set in init so new observers receive
 * it at once.
 */
package pl.brilanex.asystentui.ui.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GalleryViewModel : ViewModel() {

    private val _text: MutableLiveData<String> = MutableLiveData()

    val text: LiveData<String>
        get() = _text

    init {
        _text.value = "This is gallery Fragment"
    }
}
