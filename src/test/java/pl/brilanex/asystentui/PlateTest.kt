/*
 * Tests licence plate recognition from the page's detectLicensePlate request to the result. The
 * path runs through the camera permission and the CameraRecognitionActivity built from the intent
 * MainActivity started. Plate texts are fed through PlateResultCallback, and the screen's result
 * goes back to MainActivity and on to the page as a detectLicensePlate event. It also checks the
 * plate text rules, how DetectBoxParser picks and scales a box, and that TensorflowDetector
 * neither starts nor detects without its model.
 */
package pl.brilanex.asystentui

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pl.brilanex.asystentui.common.helpers.PlateTextHelper
import pl.brilanex.asystentui.ui.camera_recognition.CameraRecognitionActivity
import pl.brilanex.asystentui.ui.camera_recognition.PlateResultCallback
import pl.brilanex.asystentui.ui.camera_recognition.analyzers.DetectBoxParser
import pl.brilanex.asystentui.ui.camera_recognition.analyzers.TensorflowDetector
import pl.brilanex.asystentui.ui.camera_recognition.common.DetectionModel
import pl.brilanex.asystentui.ui.camera_recognition.common.ModelOutputShape
import pl.brilanex.asystentui.ui.camera_recognition.common.TfliteModelConfig

class PlateTest : AppTest() {
    /**
     * nextStartedActivity takes the intent off the shadow's queue, so each opened screen reads it
     * only once.
     */
    private val started get() = shadowOf(activity).nextStartedActivity

    /** The page asks for a plate and the user allows the camera: the recognition screen opens. */
    private fun openScreen(): Pair<android.content.Intent, CameraRecognitionActivity> {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        ui.detectLicensePlate()
        idle()
        val intent = started
        return intent to Robolectric.buildActivity(CameraRecognitionActivity::class.java, intent).setup().get()
    }

    /** What the analyzer sends after ML Kit read [text] on the cropped plate. */
    private fun read(screen: CameraRecognitionActivity, text: String) {
        // The tests check only the text; the rect and bitmap just fill the call.
        PlateResultCallback(screen).onResult(text, Rect(10, 10, 90, 40), Bitmap.createBitmap(80, 30, Bitmap.Config.ARGB_8888))
        idle()
    }

    /** The screen closes with back, and Android hands its result to the app. */
    private fun close(intent: android.content.Intent, screen: CameraRecognitionActivity) {
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
        // Robolectric does not route an activity result back, so the finished screen's result code
        // and data are handed to MainActivity as Android would.
        shadowOf(activity).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
    }

    @Test
    fun detectLicensePlateSendsThePlateReadThreeTimesToThePage() {
        val (intent, screen) = openScreen()
        assertEquals(CameraRecognitionActivity::class.java.name, intent.component!!.className)
        // The screen shows and keeps the plate only after three equal readings in a row.
        repeat(3) { read(screen, "WA 12345") }
        assertEquals(View.VISIBLE, screen.resultContainer.visibility)
        assertEquals("Tablica: WA 12345", screen.licensePlateTextView.text.toString())
        close(intent, screen)
        assertEquals("WA 12345", events("detectLicensePlate").single()["plate"].asString)
    }

    @Test
    fun plateRules() {
        listOf("WA 12345", "KR1AB23", "WPI 1234", "PO 5G123").forEach { assertTrue(it, PlateTextHelper.looksLikePlate(it)) }
        // Lowercase is refused even where the uppercase form passes, and so are a hyphen and a
        // six-digit tail.
        listOf("", "WA", "WA 123", "ABCDEFG", "wa 12345", "1234567", "WA 123456", "WA-12345").forEach { assertFalse(it, PlateTextHelper.looksLikePlate(it)) }
    }

    @Test
    fun onlyTheSamePlateLikeTextThreeTimesInARowIsAccepted() {
        val (_, screen) = openScreen()
        // The run is two, broken by 12346, then two again, so three in a row never occurs. The
        // text view still shows the last reading with the Rozpoznano prefix.
        listOf("WA 12345", "WA 12345", "WA 12346", "WA 12345", "WA 12345").forEach { read(screen, it) }
        assertEquals("", screen.recognizedPlate)
        assertEquals(View.GONE, screen.resultContainer.visibility)
        assertEquals("Rozpoznano: WA 12345", screen.licensePlateTextView.text.toString())
        // PARKING fails the plate rules, so three readings of it are still not accepted.
        repeat(3) { read(screen, "PARKING") }
        assertEquals("", screen.recognizedPlate)
        assertEquals(View.GONE, screen.resultContainer.visibility)
    }

    @Test
    fun retryDropsTheShownPlateAndStartsOver() {
        val (intent, screen) = openScreen()
        repeat(3) { read(screen, "WA 12345") }
        // Retry clears the shown plate and restarts the count, so the next two equal readings fall
        // short of three.
        screen.findViewById<View>(R.id.retryButton).performClick()
        idle()
        assertEquals(View.GONE, screen.resultContainer.visibility)
        assertEquals("", screen.licensePlateTextView.text.toString())
        repeat(2) { read(screen, "WA 12345") }
        assertEquals(View.GONE, screen.resultContainer.visibility)
        close(intent, screen)
        // With no accepted plate, back closes the screen with RESULT_CANCELED and the page gets no
        // event.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertTrue(events("detectLicensePlate").isEmpty())
    }

    @Test
    fun aDeniedCameraIsReportedToThePage() {
        ui.detectLicensePlate()
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        idle()
        assertEquals(activity.getString(R.string.insufficient_permissions_to_use_camera), events("detectLicensePlate").single()["error"].asString)
    }

    @Test
    fun theBestBoxAboveTheMinimumIsScaledToTheImage() {
        // Three boxes in a 640 square (cx, cy, w, h, confidence); the image is 1280 x 960.
        val output = arrayOf(arrayOf(
            floatArrayOf(100f, 320f, 500f),
            floatArrayOf(100f, 320f, 500f),
            floatArrayOf(40f, 80f, 20f),
            floatArrayOf(20f, 40f, 20f),
            floatArrayOf(0.6f, 0.9f, 0.7f)
        ))
        // Box 2 wins with 0.9. Its centre (320, 320) and size 80 x 40 scale by 1280/640 = 2 across
        // and 960/640 = 1.5 down, giving centre (640, 480) and size 160 x 60. That yields left
        // 560, top 450, right 720 and bottom 510.
        val best = DetectBoxParser.parse(output, 1280, 960, 0.6f, 640f)!!
        assertEquals(0.9f, best.confidence)
        assertEquals(RectF(560f, 450f, 720f, 510f), best.rect)
        // With the minimum at 0.9, the 0.9 box is dropped too, so a box must exceed the minimum,
        // not just equal it.
        assertNull(DetectBoxParser.parse(output, 1280, 960, 0.9f, 640f))
    }

    @Test
    fun withoutItsModelTheDetectorDoesNotStartAndFindsNothing() {
        val config = TfliteModelConfig(DetectionModel.PLATE_DETECTOR, 0.6f, 640, ModelOutputShape(1, 5, 8400))
        val detector = TensorflowDetector(activity, config)
        runBlocking {
            // initialize reports false when the model cannot be loaded, and detect then returns
            // null rather than throwing.
            assertFalse(detector.initialize())
            assertNull(detector.detect(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)))
        }
    }
}
