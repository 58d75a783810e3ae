package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    /**
     * Creates a new UnpairedSurrogateException.
     *
     * @param index  the index in the input where the unpaired surrogate was located.
     * @param length the length of the input string.
     */
    public UnpairedSurrogateException(int index, int length) {
        // Given index 3 and length 10, the message reads "Unpaired surrogate at index 3 of 10".
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
