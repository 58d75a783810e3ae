package pl.brilanex.asystentui

import android.provider.Settings
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/** The host's part: a device has an ANDROID_ID before the app starts (Robolectric's has none). */
class DeviceIdPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // Runs while Robolectric sets up the environment, before the app starts and reads the id.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789")
    }
}
