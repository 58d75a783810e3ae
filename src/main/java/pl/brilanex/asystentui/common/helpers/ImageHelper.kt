package pl.brilanex.asystentui.common.helpers

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Encodes pictures for the page (photos) and the log (plate crops).
 */
class ImageHelper {
    companion object {
        /** The bitmap compressed as [format] at [quality] (0-100), in Base64; [noWrap] leaves out line breaks. */
        fun bitmapToBase64(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int, noWrap: Boolean): String {
            val stream = ByteArrayOutputStream()
            // PNG is lossless and ignores quality.
            bitmap.compress(format, quality, stream)
            // DEFAULT breaks lines every 76 characters. NO_WRAP gives one line for values embedded
            // in JSON or a data URL.
            return Base64.encodeToString(stream.toByteArray(), if (noWrap) Base64.NO_WRAP else Base64.DEFAULT)
        }
    }
}
