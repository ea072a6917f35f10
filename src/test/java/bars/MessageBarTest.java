/*
 * Robolectric tests of message bars, driven through speech errors and the queue. Error 4 shows a
 * no-internet bar with no action that leaves after its timeout, a second bar replaces the one
 * showing even across a garbage collection, and a bar with duration -2 stays until it is
 * cancelled. The activity's layout is content child 0, and a shown bar is child 1.
 */
package bars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.SnackbarManager;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.softtl.banglavoicecalculator.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class MessageBarTest {
    private MainActivity activity;
    private ViewGroup content;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    private ShadowSpeechRecognizer recognizer() {
        return shadowOf(activity.speechRecognizer);
    }

    /**
     * Advancing the main looper's clock lets delayed bar timeouts fire.
     */
    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void errorFourShowsNoInternetBarUntilItsTimeout() {
        activity.micButton.performClick();
        // Error 7 hides the listening indicator but adds no bar.
        recognizer().triggerOnError(7);
        assertEquals(1, content.getChildCount());
        assertEquals(View.INVISIBLE, activity.listeningIndicator.getVisibility());

        recognizer().triggerOnError(4);
        assertEquals(2, content.getChildCount());
        // The bar's frame holds the content layout as its child 0.
        SnackbarContentLayout bar = (SnackbarContentLayout) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        assertEquals("No Internet Connection.", bar.getMessageView().getText().toString());
        assertEquals(View.GONE, bar.getActionView().getVisibility());
        assertEquals(View.INVISIBLE, activity.listeningIndicator.getVisibility());
        // Three seconds are enough for this bar's timeout to remove it.
        idle(3);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void aSecondBarReplacesTheOneShowing() {
        recognizer().triggerOnError(4);
        View first = content.getChildAt(1);
        // The queue holds its bars weakly; the bar that shows must outlive a collection.
        System.gc();
        recognizer().triggerOnError(4);
        assertEquals(2, content.getChildCount());
        // A new frame replaces the old one, so the count stays at 2.
        assertNotSame(first, content.getChildAt(1));
    }

    @Test
    public void anIndefiniteBarStaysUntilDismissed() {
        MessageBar bar = new MessageBar(activity, content, new View(activity), null);
        SnackbarManager queue = SnackbarManager.getInstance();
        // The record is set and shown while holding the queue's lock, as its Locked methods
        // expect.
        synchronized (queue.lock) {
            queue.nextSnackbar = new BarRecord(-2, bar.managerCallback);
            queue.showNextSnackbarLocked();
        }
        // A minute later the bar is still attached; cancelling the current record calls dismiss,
        // which detaches the frame.
        idle(60);
        assertEquals(content, bar.barView.getParent());
        queue.cancelSnackbarLocked(queue.currentSnackbar, 0);
        assertEquals(null, bar.barView.getParent());
    }
}
