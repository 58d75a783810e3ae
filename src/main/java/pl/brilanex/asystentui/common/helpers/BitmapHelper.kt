package pl.brilanex.asystentui.common.helpers

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * Returns a copy of this bitmap turned by [degrees] clockwise.
 */
fun Bitmap.rotate(degrees: Float): Bitmap {
    val matrix = Matrix().apply { postRotate(degrees) }
    // filter=true smooths the turned pixels. For 90 or 270 degrees the result swaps width and
    // height.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
