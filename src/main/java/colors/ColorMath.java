package colors;

/**
 * Colour helpers.
 */
public final class ColorMath {
    /** A per-thread scratch array for colour conversions. */
    public static final ThreadLocal<double[]> threadBuffer = new ThreadLocal<>();

    private ColorMath() {
    }
}
