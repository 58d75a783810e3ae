/*
 * Unchecked wrapper that keeps the thrown cause under a fixed message about failures in code
 * outside Glide.
 */
package unnamed;

public final class UnexpectedNonGlideException extends RuntimeException {
    public UnexpectedNonGlideException(Throwable throwable) {
        super("Unexpected exception thrown by non-Glide code", throwable);
    }
}
