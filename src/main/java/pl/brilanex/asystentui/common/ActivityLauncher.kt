/*
 * Wraps one start-for-result launcher so each launch can pass its own callback. The latest
 * callback is stored, receives the next result, and is then cleared.
 */
package pl.brilanex.asystentui.common

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Helper for launching activities.
 */
class ActivityLauncher(activity: ComponentActivity) {

    private var callback: ActivityResultCallback<ActivityResult>? = null

    /**
     * Registration happens in the constructor, so this object must be created before the activity
     * is started.
     */
    private val launcher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        callback?.onActivityResult(it)
        callback = null
    }

    fun launch(intent: Intent, callback: ActivityResultCallback<ActivityResult>) {
        this.callback = callback
        launcher.launch(intent)
    }

}
