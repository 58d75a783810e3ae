/*
 * Parses one ZIP extra field per call, given its header id and data size. Only header 21589 is
 * read. Its flags byte marks which of the modified, accessed and created times follow. Each time
 * is a little-endian 32-bit count of seconds, stored in milliseconds into the shared ref holders.
 * Fields with any other id are not read and leave the refs unchanged.
 */
package unnamed

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.BufferedSource

class ZipExtraTimestampReader(
    private val source: BufferedSource,
    private val lastModified: Ref.ObjectRef<kotlin.Long>,
    private val lastAccessed: Ref.ObjectRef<kotlin.Long>,
    private val lastCreated: Ref.ObjectRef<kotlin.Long>,
) : Function2<Int, Long, Any?> {
    override fun invoke(headerId: Int, dataSize: Long): Any? {
        // 0x5455: extended timestamp extra field
        if (headerId == 21589) {
            // At least the flags byte must be present.
            if (dataSize < 1L) {
                throw IOException("bad zip: extended timestamp extra too short")
            }
            val flags = source.readByte().toInt()
            val hasModified = (flags and 1) == 1
            val hasAccessed = (flags and 2) == 2
            val hasCreated = (flags and 4) == 4
            // Example: flags 5 sets modified and created, so expectedLength is 1+4+4=9. A dataSize
            // below 9 then throws.
            var expectedLength = 1L
            if (hasModified) {
                expectedLength += 4L
            }
            if (hasAccessed) {
                expectedLength += 4L
            }
            if (hasCreated) {
                expectedLength += 4L
            }
            if (dataSize < expectedLength) {
                throw IOException("bad zip: extended timestamp extra too short")
            }
            if (hasModified) {
                // Seconds are widened to Long before multiplying, so 1000 becomes 1000000 ms with
                // no Int overflow. A negative readIntLe result stays negative.
                lastModified.element = source.readIntLe().toLong() * 1000L
            }
            if (hasAccessed) {
                lastAccessed.element = source.readIntLe().toLong() * 1000L
            }
            if (hasCreated) {
                lastCreated.element = source.readIntLe().toLong() * 1000L
            }
        }
        // Bytes beyond the flagged fields are not read by this method.
        return Unit
    }
}
