/*
 * The two calls the bar queue makes on a queued bar.
 */
package bars;

/**
 * What the bar queue asks of a queued bar.
 */
public interface BarCallback {
    void show();

    void dismiss(int event);
}
