package unnamed;

/**
 * Reports a state that should never be reached (CustomTrustManager) by throwing
 * IllegalStateException with the given message.
 */
public final class IllegalStateReporter {
    /**
     * Never returns normally, so a call here always ends the caller's path.
     */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
