/*
 * Delivers activity results to a callback chosen at each launch. The constructor registers one
 * StartActivityForResult launcher, so the object must be built before the activity reaches
 * STARTED.
 */
package pl.brilanex.asystentui.common.launcher

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

// Wrapper for launching an activity and getting the result.
class ActivityLauncher(activity: ComponentActivity) {
    private var resultCallback: ActivityResultCallback<ActivityResult>? = null
    private val launcher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        resultCallback?.onActivityResult(it)
    }

    fun launch(intent: Intent, callback: ActivityResultCallback<ActivityResult>) {
        // Only one callback is held; each launch replaces it, so a result goes to whichever
        // callback was set last.
        resultCallback = callback
        launcher.launch(intent)
    }
}
