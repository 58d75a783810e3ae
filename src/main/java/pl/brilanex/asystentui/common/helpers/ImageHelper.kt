package pl.brilanex.asystentui.common.helpers

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Encodes images for the page and the log.
 */
class ImageHelper {
    companion object {
        /**
         * The bitmap compressed in the given format and quality, as Base64; noWrap keeps it on one
         * line.
         */
        fun bitmapToBase64(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int, noWrap: Boolean): String {
            val stream = ByteArrayOutputStream()
            bitmap.compress(format, quality, stream)
            return Base64.encodeToString(stream.toByteArray(), if (noWrap) Base64.NO_WRAP else Base64.DEFAULT)
        }
    }
}
