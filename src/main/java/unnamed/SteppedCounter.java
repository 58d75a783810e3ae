package unnamed;

/**
 * Running total that grows by {@link #step} each time it is read.
 */
public final class SteppedCounter implements ValueSource {

    public float current;
    public float step;

    @Override
    public float value() {
        // Adds before returning, so the first read already includes one step; starting at 0 with
        // step 2 gives 2, 4, 6.
        return current += step;
    }
}
