/*
 * Checks and requests runtime permissions for one ComponentActivity. Both result launchers are
 * registered during construction, so it must be created before the activity starts. Each request
 * stores its callback in a field, and the launcher's lambda later reads that field.
 */
package pl.brilanex.asystentui.common.launcher

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

// Wrapper for requesting runtime permissions on a ComponentActivity.
class PermissionLauncher(private val activity: ComponentActivity) : IPermissionLauncher {
    /**
     * Separate slots for single and multiple requests, so one kind of request never replaces the
     * other kind's callback.
     */
    private var permissionCallback: ActivityResultCallback<Boolean>? = null
    private var permissionsCallback: ActivityResultCallback<Map<String, Boolean>>? = null

    private val singlePermissionLauncher = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        permissionCallback?.onActivityResult(isGranted)
    }

    private val multiplePermissionsLauncher = activity.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grantedMap ->
        permissionsCallback?.onActivityResult(grantedMap)
    }

    override fun canAskForPermission(permissionName: String): Boolean {
        // True whenever the permission is not granted, whatever the rationale flag says; for a
        // granted permission the result is the rationale flag.
        return !hasPermission(permissionName) || activity.shouldShowRequestPermissionRationale(
            permissionName
        )
    }

    override fun hasPermission(permissionName: String): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            permissionName
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun hasPermissions(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            // Stops at the first missing permission; an empty array returns true.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    override fun requestPermission(permissionName: String, callback: ActivityResultCallback<Boolean>) {
        // Set before launch so the callback is in place when the result arrives.
        permissionCallback = callback
        singlePermissionLauncher.launch(permissionName)
    }

    override fun requestPermissions(
        permissions: Array<String>,
        callback: ActivityResultCallback<Map<String, Boolean>>
    ) {
        permissionsCallback = callback
        multiplePermissionsLauncher.launch(permissions)
    }
}
