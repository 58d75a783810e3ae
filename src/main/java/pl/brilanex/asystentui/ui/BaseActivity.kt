package pl.brilanex.asystentui.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import pl.brilanex.asystentui.common.launcher.ActivityLauncher
import pl.brilanex.asystentui.common.launcher.PermissionLauncher
import unnamed.CallbackDispatcher

/**
 * Base of the app's screens: its launchers are registered at construction, before the activity
 * starts, and back steps through the fragment back stack before it closes the screen.
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * These are field initialisers so that they run when the activity is constructed, before it
     * starts. Moving them into a later callback would register the launchers too late.
     */
    val activityLauncher = ActivityLauncher(this)
    val permissionLauncher = PermissionLauncher(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this activity's lifecycle and is enabled from the start. It
        // therefore takes every back press in place of the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                CallbackDispatcher(this@BaseActivity, 3).invoke(null)
            }
        })
    }
}
