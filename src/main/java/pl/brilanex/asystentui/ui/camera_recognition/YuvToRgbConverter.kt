/*
 * Converts YUV camera Images into an RGB Bitmap with RenderScript's YUV-to-RGB intrinsic. The byte
 * array and both allocations are kept between calls and rebuilt only when needsReallocation
 * reports a change. yuvToRgb is synchronized, so only one frame uses these buffers at a time.
 */
package pl.brilanex.asystentui.ui.camera_recognition

import android.content.Context
import android.graphics.Bitmap
import android.media.Image
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import android.renderscript.Type
import java.nio.ByteBuffer

/**
 * Helper class used to convert a
 * [Media.Image] object from
 * [ImageFormat.YUV_420_888] format to an RGB [Bitmap] object.
 */

class YuvToRgbConverter(context: Context) {
    private val renderScript = RenderScript.create(context)
    private val yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript))
    private var yuvBuffer: ByteBuffer? = null
    private var bytes = ByteArray(0)
    private var yuvAllocation: Allocation? = null
    private var rgbAllocation: Allocation? = null

    /**
     * Converts a [Media.Image] object from [ImageFormat.YUV_420_888] format to an RGB [Bitmap].
     */

    @Synchronized
    fun yuvToRgb(image: Image, output: Bitmap) {
        // Buffer -> YUV-Buffer
        val yuvBuffer = YuvByteBuffer(image, this.yuvBuffer)
        // The buffer is kept here so that the next call passes it back to YuvByteBuffer.
        this.yuvBuffer = yuvBuffer.buffer

        if (needsReallocation(image, yuvBuffer)) {
            val yuvTypeBuilder = Type.Builder(renderScript, Element.U8(renderScript))
                .setX(image.width)
                .setY(image.height)
                .setYuvFormat(yuvBuffer.type)
            yuvAllocation = Allocation.createTyped(renderScript, yuvTypeBuilder.create(), Allocation.USAGE_SCRIPT)
            // The byte array is sized to the buffer's capacity, and needsReallocation checks that
            // size too.
            bytes = ByteArray(yuvBuffer.buffer.capacity())
            val rgbTypeBuilder = Type.Builder(renderScript, Element.RGBA_8888(renderScript))
                .setX(image.width)
                .setY(image.height)
            rgbAllocation = Allocation.createTyped(renderScript, rgbTypeBuilder.create(), Allocation.USAGE_SCRIPT)
        }
        yuvBuffer.buffer.get(bytes)
        yuvAllocation!!.copyFrom(bytes)
        yuvAllocation!!.copyFrom(bytes)
        yuvToRgbIntrinsic.setInput(yuvAllocation)
        yuvToRgbIntrinsic.forEach(rgbAllocation)
        // copyTo fills the bitmap from an allocation of the image's size, so output should have
        // that width and height.
        rgbAllocation!!.copyTo(output)
    }

    /**
     * Returns true on the first call, when no allocation exists yet, and whenever the width,
     * height, YUV format or buffer capacity differs from the last frame; for example, a 640x480
     * frame after a 1280x720 one rebuilds both allocations.
     */
    private fun needsReallocation(
        image: Image,
        yuvBuffer: YuvByteBuffer
    ): Boolean =
        yuvAllocation?.let { it.type.x != image.width || it.type.y != image.height || it.type.yuv != yuvBuffer.type || bytes.size != yuvBuffer.buffer.capacity() }
            ?: true
}
