/*
 * Closed double interval that implements Kotlin's ClosedFloatingPointRange and compares boxed
 * Numbers by their double value. Emptiness drives both equality and hashing, so every empty range
 * is equal to every other and hashes to -1.
 */
package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

/**
 * A closed range of double values. All empty ranges are equal to each other.
 */
public final class DoubleRange implements ClosedFloatingPointRange {
    public final double start;
    public final double endInclusive;

    /**
     * @param start the beginning value of the range.
     * @param endInclusive the ending value of the range.
     */
    public DoubleRange(double start, double endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean contains(Comparable comparable) {
        double value = ((Number) comparable).doubleValue();
        // Any NaN value fails both comparisons and is never contained.
        return value >= this.start && value <= this.endInclusive;
    }

    @Override
    public boolean equals(Object obj) {
        // Two empty ranges are equal whatever their bounds, e.g. 5.0..1.0 equals 3.0..2.0.
        return obj instanceof DoubleRange &&
                (this.isEmpty() && ((DoubleRange) obj).isEmpty() ||
                this.start == ((DoubleRange) obj).start &&
                this.endInclusive == ((DoubleRange) obj).endInclusive);
    }

    @Override
    public Comparable getEndInclusive() {
        return this.endInclusive;
    }

    @Override
    public Comparable getStart() {
        return this.start;
    }

    @Override
    public int hashCode() {
        if (this.isEmpty()) {
            return -1;
        }
        // Combines the start hash times 31 with the end hash.
        int temp = Double.hashCode(this.start) * 31;
        return temp + Double.hashCode(this.endInclusive);
    }

    @Override
    public boolean isEmpty() {
        // Negating <= instead of testing > also makes a NaN bound count as empty, e.g. NaN..1.0.
        return !(this.start <= this.endInclusive);
    }

    @Override
    public boolean lessThanOrEquals(Comparable a, Comparable b) {
        // Both arguments must be Numbers.
        return ((Number) a).doubleValue() <= ((Number) b).doubleValue();
    }

    @Override
    public String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
