/*
 * Holds process-wide state in a companion object that onCreate fills when the Application starts:
 * the application context, the device ID and display name, and a LocationManager. Other classes
 * read these through UI. Reading context, locationManager or mainActivity before its value is set
 * throws, because their backing fields are lateinit. The companion also builds the API URL, checks
 * connectivity and exposes the push token, which it keeps through Config and so needs context to
 * be set first.
 */
package pl.brilanex.asystentui

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Debug
import android.provider.Settings
import android.util.Log
import android.webkit.WebView
import com.google.firebase.messaging.FirebaseMessaging
import pl.brilanex.asystentui.common.Config
import pl.brilanex.asystentui.common.helpers.CacheHelper
import pl.brilanex.asystentui.common.json.ViewStateJson
import pl.brilanex.asystentui.geolocation.LocationManager

class UI : Application() {
    override fun onCreate() {
        super.onCreate()
        // Set first, because LocationManager, CacheHelper and Config all reach the context through
        // UI.context.
        _context = applicationContext

        UI.deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the maker's name: with manufacturer "acme", model "acme X1" gives "Acme
        // X1" and model "X1" gives "Acme X1". capitalize upper-cases only the first character.
        deviceName = if (model.startsWith(manufacturer, true)) {
            model.capitalize()
        } else {
            "${manufacturer.capitalize()} $model"
        }

        locationManager = LocationManager(context)
        CacheHelper.deleteCache(context)

        // True only when a debugger is attached or awaited at startup, so WebView remote debugging
        // stays off otherwise.
        if (isDebugMode()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    companion object {
        private lateinit var _context: Context
        private lateinit var _mainActivity: MainActivity
        private lateinit var _locationManager: LocationManager

        val context: Context
            get() = _context
        var mainActivity: MainActivity
            get() = _mainActivity
            set(value) {
                _mainActivity = value
            }
        var locationManager: LocationManager
            get() = _locationManager
            set(value) {
                _locationManager = value
            }
        var viewStateJson: ViewStateJson = ViewStateJson()
        var deviceId: String = ""
            private set
        var deviceName: String = ""
            private set

        fun getApiBaseURL(): String {
            return "examplehost."
        }

        fun getApiURL(): String {
            // Joins the fixed prefix, getApiBaseURL() and the path into one login address.
            return "https://api.v2." + getApiBaseURL() + "example/login"
        }

        fun isDebugMode(): Boolean {
            return Debug.isDebuggerConnected() || Debug.waitingForDebugger()
        }

        /**
         * Returns true only when the active network reports a cellular, Wi-Fi or Ethernet
         * transport; no active network, or any other transport, gives false.
         */
        fun isOnline(): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities: NetworkCapabilities? =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null) {
                when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                        return true
                    }

                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                        return true
                    }

                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                        return true
                    }
                }
            }
            return false
        }

        var pushToken: String
            get() {
                // When nothing is stored, a Firebase token request is started, but its listener
                // only logs the task, so this call returns the empty string. A value is kept only
                // once the setter is called.
                val token = Config.getString("pushToken", "")
                if (token.isEmpty()) {
                    FirebaseMessaging.getInstance().token.addOnCompleteListener {
                        Log.w("UI", "Fetching FCM registration token $it")
                    }
                }
                return token
            }
            set(value) {
                Config.setString("pushToken", value)
            }
    }
}
