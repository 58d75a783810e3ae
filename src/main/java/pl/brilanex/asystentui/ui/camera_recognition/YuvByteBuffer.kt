package pl.brilanex.asystentui.ui.camera_recognition

import android.graphics.ImageFormat
import android.media.Image
import java.nio.ByteBuffer

/**
 * The planes of a YUV_420_888 image packed into one NV21 buffer: all Y bytes row by row, then V
 * and U interleaved at half resolution. A given buffer of the right size is reused.
 */
class YuvByteBuffer(image: Image, dstBuffer: ByteBuffer?) {
    @YuvType
    val type: Int = ImageFormat.NV21
    val buffer: ByteBuffer

    init {
        val width = image.width
        val height = image.height
        // Y takes width*height bytes, and the interleaved VU takes half as many again. For
        // example, 640x480 gives 307200 + 153600 = 460800 bytes.
        val size = width * height * 3 / 2
        buffer = if (dstBuffer != null && dstBuffer.capacity() == size) dstBuffer else ByteBuffer.allocateDirect(size)
        buffer.clear()
        val (yPlane, uPlane, vPlane) = image.planes
        for (row in 0 until height) {
            for (col in 0 until width) {
                // Indexing by rowStride and pixelStride skips row padding and reads interleaved
                // planes one pixel at a time.
                buffer.put(yPlane.buffer.get(row * yPlane.rowStride + col * yPlane.pixelStride))
            }
        }
        for (row in 0 until height / 2) {
            for (col in 0 until width / 2) {
                buffer.put(vPlane.buffer.get(row * vPlane.rowStride + col * vPlane.pixelStride))
                buffer.put(uPlane.buffer.get(row * uPlane.rowStride + col * uPlane.pixelStride))
            }
        }
        // rewind sets the position to 0 and keeps the limit at capacity, so the whole buffer is
        // readable.
        buffer.rewind()
    }
}
