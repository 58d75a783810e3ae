package pl.brilanex.asystentui

import android.os.Binder
import android.os.IBinder
import com.android.internal.telephony.ISms
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowServiceManager
import java.lang.reflect.Proxy

/**
 * The host's part: a phone has the telephony SMS service, which SmsManager.divideMessage asks for
 * the SMS subscription (Robolectric's has none). Each call answers its type's default (subscription
 * 0, no IMS); the sending itself is ShadowSmsManager's, which records the parts.
 */
class SmsServicePlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // Int::class.java is the primitive int class, so this matches methods declared to return
        // int; every other return type not listed, boxed Integer included, gets null.
        val service = Proxy.newProxyInstance(ISms::class.java.classLoader, arrayOf(ISms::class.java)) { _, method, _ ->
            when (method.returnType) {
                Int::class.java -> 0
                Boolean::class.java -> false
                IBinder::class.java -> Binder()
                else -> null
            }
        } as ISms
        // Registered under "isms", the service name SmsManager looks up, so divideMessage finds
        // this proxy.
        ShadowServiceManager.addBinderService("isms", ISms::class.java, service)
    }
}
