package unnamed

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result of the print preview window (ChildBrowserActivity); its static helpers are the view
 * bindings' "missing required view" failure, which throws as generated bindings do.
 */
class PrintResultCallback : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Only logs; the result code is not acted on.
        Log.i("PrintPreview", "Print preview closed with result ${result.resultCode}")
    }

    companion object {
        @JvmStatic
        fun fail(message: String) {
            // Always throws NullPointerException; print and throwNullPointer end the same way and
            // never return.
            throw NullPointerException(message)
        }

        @JvmStatic
        fun print(message: String) = fail(message)

        @JvmStatic
        fun throwNullPointer(message: String) = fail(message)
    }
}
