package unnamed;

import java.net.SocketAddress;

import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.write.DefaultWriteRequest;

/**
 * A 'write' request whose message is already encoded.
 */
public final class EncodedWriteRequest extends DefaultWriteRequest {
    /**
     * Constructor
     *
     * @param encodedMessage The encoded message
     */
    public EncodedWriteRequest(Object encodedMessage, WriteFuture future, SocketAddress destination) {
        // The message must already be in its encoded form, because the filter chain will not
        // encode it again.
        super(encodedMessage, future, destination);
    }

    /**
     * @return always true
     */
    @Override
    public final boolean isEncoded() {
        // Reporting encoded makes the protocol codec skip this request instead of encoding it a
        // second time.
        return true;
    }
}
