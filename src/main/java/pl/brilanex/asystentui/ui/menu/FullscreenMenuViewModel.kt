/*
 * Holds a placeholder string in read-only LiveData, set through apply when the backing field is
 * created.
 */
package pl.brilanex.asystentui.ui.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FullscreenMenuViewModel : ViewModel() {
    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }

    val text: LiveData<String>
        get() = _text
}
