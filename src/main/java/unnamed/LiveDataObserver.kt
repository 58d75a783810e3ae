package unnamed

import androidx.lifecycle.Observer

/** Passes each value the LiveData publishes to [onChanged]; [kind] 3 is a text value. */
class LiveDataObserver<T>(private val kind: Int, private val onChanged: (T) -> Unit) : Observer<T> {
    /**
     * LiveData calls this on the main thread; the lambda runs synchronously.
     */
    override fun onChanged(value: T) {
        onChanged.invoke(value)
    }
}
