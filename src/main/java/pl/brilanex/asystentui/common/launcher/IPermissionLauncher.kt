/*
 * Declares permission checks and requests whose results arrive through callbacks: a Boolean for
 * one permission, a name-to-granted map for several.
 */
package pl.brilanex.asystentui.common.launcher

import androidx.activity.result.ActivityResultCallback

// Abstraction for the permission launcher.
interface IPermissionLauncher {
    fun hasPermission(permissionName: String): Boolean
    fun hasPermissions(permissions: Array<String>): Boolean

    fun canAskForPermission(permissionName: String): Boolean

    fun requestPermission(
        permissionName: String,
        callback: ActivityResultCallback<Boolean>
    )

    fun requestPermissions(
        permissions: Array<String>,
        callback: ActivityResultCallback<Map<String, Boolean>>
    )
}
