package unnamed

import android.widget.TextView

/** Shows each text it is given on [textView]; [kind] 0 sets the whole text. */
class TextViewUpdater(private val textView: TextView, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        // Replaces the previous text; a TextView must be touched on the main thread.
        textView.text = text
    }
}
