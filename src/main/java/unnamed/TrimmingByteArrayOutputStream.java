package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class TrimmingByteArrayOutputStream extends ByteArrayOutputStream {

    /**
     * Owner whose charset is used to decode the buffered bytes.
     */
    public final StreamOwner owner;

    /**
     * Constructs a ByteArrayOutputStream with a known owner.
     *
     * @param owner owner providing the charset
     * @param capacity the initial size of the underlying buffer
     */
    public TrimmingByteArrayOutputStream(final StreamOwner owner, final int capacity) {
        super(capacity);
        this.owner = owner;
    }

    /**
     * Decodes the buffer, leaving out a single trailing carriage return.
     */
    @Override
    public String toString() {
        // Only one trailing carriage return is dropped; a "\r\n" ending keeps its newline, and an
        // empty buffer decodes to an empty string.
        int size = this.count;
        if (size > 0 && this.buf[size - 1] == '\r') {
            size--;
        }
        try {
            return new String(this.buf, 0, size, this.owner.charset.name());
        }
        catch (final UnsupportedEncodingException e) {
            // Returns null when the owner's charset name cannot be used for decoding.
            ErrorReporter.report(e);
            return null;
        }
    }
}
