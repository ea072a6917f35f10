package adcore;

/**
 * Stand-in for the ad service's load error.
 */
public final class LoadFailure {
    public final String message;

    public LoadFailure(String message) {
        this.message = message;
    }
}
