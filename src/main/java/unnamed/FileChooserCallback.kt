package unnamed

import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import pl.brilanex.asystentui.ui.home.HomeFragment

/** Hands the files chosen for the page's file input (or null on cancel) back to the WebView. */
class FileChooserCallback(private val fragment: HomeFragment, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // parseResult gives null on cancel. The WebView needs that answer before its file input
        // can be used again.
        fragment.uploadMessage?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
        // The callback is cleared after one use, because a chooser callback may be answered only
        // once.
        fragment.uploadMessage = null
    }
}
