/*
 * Clears or exports the signature pad of a SignActivity. Exporting draws the pad's transparent
 * signature, with pure white pixels recoloured black, onto a white canvas. It then writes the
 * result as a PNG to a temporary cache file and finishes the activity with that file's URI as its
 * result.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import java.io.File
import pl.brilanex.asystentui.ui.sign.SignActivity

// action 0 clears the pad; any other action saves the signature and returns it
class SignPadClickListener(
    private val context: SignActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) = when (action) {
        0 -> {
            context.binding.signaturePad.clear()
        }

        else -> {
            // createTempFile adds a unique middle part to the sign prefix, so repeated saves do
            // not overwrite each other.
            val tempFile =
                File.createTempFile("sign", ".png", context.cacheDir)
            val originalBitmap =
                context.binding.signaturePad.signatureBitmap
            // The output is sized from signatureBitmap, and the white rectangle drawn below covers
            // it fully.
            val bmpCopy = Bitmap.createBitmap(
                originalBitmap.width,
                originalBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bmpCopy)
            val paint = Paint()
            paint.color = Color.WHITE
            val destRect = Rect(
                0,
                0,
                originalBitmap.width,
                originalBitmap.height
            )
            canvas.drawRect(destRect, paint)
            val transparentSigBmpCopy =
                context.binding.signaturePad.transparentSignatureBitmap
            // If the pad gives no transparent bitmap, the saved image is plain white.
            val blackTransSigBmpCopy = transparentSigBmpCopy?.let { sigBmp ->
                val width: Int = sigBmp.width
                val height: Int = sigBmp.height

                val blackPixels = IntArray(width * height)
                sigBmp.getPixels(blackPixels, 0, width, 0, 0, width, height)

                // Only exactly opaque white pixels turn black, so 0xFFFFFFFF becomes 0xFF000000;
                // transparent and other colours stay as they are.
                for (i in blackPixels.indices) {
                    if (blackPixels[i] == Color.WHITE) {
                        blackPixels[i] = Color.BLACK
                    }
                }
                Bitmap.createBitmap(width, height, sigBmp.config).apply {
                    setPixels(blackPixels, 0, width, 0, 0, width, height)
                }
            }
            if (blackTransSigBmpCopy != null) {
                // The same rectangle is used as source and destination, so no scaling is applied.
                canvas.drawBitmap(
                    blackTransSigBmpCopy,
                    destRect,
                    destRect,
                    paint
                )
            }
            val tempFileOutputStream = tempFile.outputStream()
            // PNG is lossless, so the quality value of 100 has no effect.
            bmpCopy.compress(
                Bitmap.CompressFormat.PNG,
                100,
                tempFileOutputStream
            )
            tempFileOutputStream.flush()
            tempFileOutputStream.close()
            val result = Intent()
            result.action = "inline-data"
            // The extra is a java.net.URI, which is Serializable, not an android Uri.
            result.putExtra(
                "data",
                tempFile.toURI()
            )
            context.setResult(Activity.RESULT_OK, result)
            context.finish()
        }
    }

}
