package pl.brilanex.asystentui

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import pl.brilanex.asystentui.extension.JavaScriptExtension
import pl.brilanex.asystentui.ui.home.HomeFragment
import java.util.concurrent.TimeUnit

/** Starts the app as a user would (UI, then MainActivity) and plays the page through the `ui` bridge. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Set afresh in startApp before every test.
     */
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    /**
     * Looked up on each access, so it follows whichever fragment the activity shows now.
     */
    val home: HomeFragment get() = activity.findWebViewFragment()!!
    /**
     * The bridge the page reaches as "ui"; tests call its methods directly, as the page would.
     */
    val ui: JavaScriptExtension get() = shadowOf(home.webView).getJavascriptInterface("ui") as JavaScriptExtension

    @Before
    fun startApp() {
        // The host's part: Android creates the manifest's providers as the app starts, and Firebase
        // initialises in its own (FirebaseInitProvider); Robolectric creates none.
        FirebaseApp.clearInstancesForTest()
        Robolectric.buildContentProvider(FirebaseInitProvider::class.java).create()
        // On a device ML Kit's start-up provider (MlKitInitProvider) runs as the app starts; Robolectric
        // starts no providers, and ML Kit keeps its context for the whole process.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        // setup() runs create, start, resume and visible, so the WebView fragment exists before
        // any test body.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    fun idle() = ShadowLooper.idleMainLooper()

    /** The host's display: frames (0.4 s) drawn, so that view animations (the drawer) run. */
    fun frames() {
        val decor = activity.window.decorView
        // Before layout the decor may measure 0, and a bitmap needs sides of at least 1.
        val canvas = Canvas(Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        // 24 frames of 16 ms make 384 ms, about the 0.4 s above.
        repeat(24) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            decor.draw(canvas)
        }
    }

    /** Every script the app evaluated on the page, oldest first. */
    fun scripts(): List<String> = ShadowLog.getLogsForTag("[JS]").map { it.msg }

    /** The detail of each event [name] the app dispatched to the page. */
    fun events(name: String): List<JsonObject> = scripts()
        .filter { it.startsWith("window.dispatchEvent(new CustomEvent(\"$name\"") }
        .map { JsonParser.parseString(it.substringAfter("{detail: ").removeSuffix("}));")).asJsonObject }
}
