package unnamed;

/** Float helper of MatrixEvaluator. */
public final class FloatMath {
    /** Linear interpolation: (end - start) * fraction + base. */
    public static float interpolate(float end, float start, float fraction, float base) {
        // Example: end 10, start 2, fraction 0.5, base 2 gives 6.
        return (end - start) * fraction + base;
    }
}
