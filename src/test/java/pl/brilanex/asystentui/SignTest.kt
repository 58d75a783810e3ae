/*
 * Tests ui.sign from the page's request to the image the page receives. The request opens
 * SignActivity, and a stroke is drawn on its signature pad with touch events. Saving returns the
 * result to the main activity, which sends a sign event carrying a Base64 PNG. save decodes that
 * PNG so tests can check its size and the set of colours in its pixels. Native graphics mode makes
 * the drawn strokes show up in those pixels.
 */
package pl.brilanex.asystentui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.SystemClock
import android.util.Base64
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pl.brilanex.asystentui.ui.sign.SignActivity

/** ui.sign: the pad that SignPadClickListener clears and saves; native graphics, so strokes are drawn. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignTest : AppTest() {
    /**
     * Set by openPad, which each test calls before using the pad.
     */
    private lateinit var pad: SignActivity

    /** The page asks for a signature and Android opens the pad that was started. */
    private fun openPad() {
        ui.sign("{'id': 's1', 'description': 'Podpis klienta'}")
        idle()
        // The pad is built from the intent the main activity started.
        pad = Robolectric.buildActivity(SignActivity::class.java, shadowOf(activity).peekNextStartedActivity()).setup().get()
    }

    /** A finger drawn across the pad. */
    private fun stroke() {
        // Every event shares this down time and each comes 20 ms after the one before, so the pad
        // sees one continuous gesture.
        val down = SystemClock.uptimeMillis()
        val points = listOf(40f to 60f, 90f to 120f, 150f to 80f, 220f to 140f)
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            pad.binding.signaturePad.dispatchTouchEvent(MotionEvent.obtain(down, down + 20L * i, action, x, y, 0))
        }
    }

    /** Save; Android hands the pad's result back; returns the PNG the page got. */
    private fun save(): Bitmap {
        pad.binding.saveButton.performClick()
        assertTrue(pad.isFinishing)
        // The pad's result code and intent are handed to the main activity by hand.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, shadowOf(pad).resultCode, shadowOf(pad).resultIntent)
        idle()
        val detail = events("sign").single()
        assertEquals("s1", detail["id"].asString)
        // DEFAULT decoding accepts the Base64 whether or not it contains line breaks.
        val png = Base64.decode(detail["data"].asString, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(png, 0, png.size)
    }

    private fun Bitmap.colours(): Set<Int> {
        val pixels = IntArray(width * height)
        // A stride equal to width packs the rows one after another, one ARGB int per pixel.
        getPixels(pixels, 0, width, 0, 0, width, height)
        return pixels.toSet()
    }

    @Test
    fun signSendsTheStrokesAsPngToThePage() {
        openPad()
        assertEquals("Podpis klienta", pad.binding.signaturePadDescription.text.toString())
        stroke()
        val png = save()
        assertEquals(pad.binding.signaturePad.width, png.width)
        assertEquals(pad.binding.signaturePad.height, png.height)
        // The drawn stroke gives black pixels on the white background.
        assertTrue(Color.BLACK in png.colours() && Color.WHITE in png.colours())
    }

    @Test
    fun clearEmptiesThePadAndAnEmptyPadSavesABlankPng() {
        openPad()
        stroke()
        pad.binding.clearButton.performClick()
        assertTrue(pad.binding.signaturePad.isEmpty)
        // After clear, saving gives an image that is white throughout.
        assertEquals(setOf(Color.WHITE), save().colours())
    }
}
