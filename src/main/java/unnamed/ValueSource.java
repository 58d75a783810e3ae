package unnamed;

/** Something that gives a float value each time it is read (SteppedCounter). */
public interface ValueSource {
    /**
     * Read anew each time; successive calls may give different values.
     */
    float value();
}
