package app.carousel;

/**
 * One debug keyline of the carousel.
 */
public final class DebugLine {
}
