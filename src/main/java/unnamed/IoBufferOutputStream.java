/*
 * Adapts an OutputStream to a MINA buffer, putting bytes at the buffer's current position.
 */
package unnamed;

import java.io.OutputStream;

import org.apache.mina.core.buffer.AbstractIoBuffer;

/** Writes everything into the wrapped MINA buffer. */
public final class IoBufferOutputStream extends OutputStream {
    public final AbstractIoBuffer buffer;
    public IoBufferOutputStream(AbstractIoBuffer ioBuffer) { buffer = ioBuffer; }
    @Override
    public final void write(int value) {
        // Only the low eight bits are kept, as OutputStream requires; 0x1FF writes 0xFF.
        buffer.put((byte) value);
    }
    @Override
    public final void write(byte[] bytes, int offset, int length) {
        buffer.put(bytes, offset, length);
    }
}
