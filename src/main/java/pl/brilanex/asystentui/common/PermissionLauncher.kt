/*
 * Requests one runtime permission at a time through a launcher registered in the constructor. The
 * granted flag goes to that request's callback, which is then dropped. Grant checks are available
 * both with and without an instance.
 */
package pl.brilanex.asystentui.common

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Helper for launching requests for different permissions.
 */
class PermissionLauncher(private val activity: ComponentActivity) {

    /**
     * Holds only the latest request's callback; a second request made before the result arrives
     * replaces it.
     */
    private var callback: ActivityResultCallback<Boolean>? = null

    private val launcher: ActivityResultLauncher<String> = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {
        callback?.onActivityResult(it)
        callback = null
    }

    fun requestPermission(permissionName: String, callback: ActivityResultCallback<Boolean>) {
        this.callback = callback
        launcher.launch(permissionName)
    }

    fun hasPermission(permissionName: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permissionName) == PackageManager.PERMISSION_GRANTED

    companion object {

        /**
         * Same check for code that has no PermissionLauncher, using any Context.
         */
        fun hasPermission(context: Context, permissionName: String): Boolean =
            ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED

    }
}
