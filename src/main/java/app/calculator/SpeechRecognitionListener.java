/*
 * Handles speech recognizer callbacks for the calculator. On end of speech or on error it undoes
 * the indicator and mic-button scaling started by the listen button. End of speech also counts
 * recognitions in speechCount and shows a loaded full-screen ad when the count hits 7. A server
 * error also builds a "No Internet Connection." message bar and queues it under the Snackbar
 * manager's lock, using its current and next records. Results are parsed one alternative at a
 * time, appended to the input and evaluated; the answer is shown, and spoken if sound is on, only
 * while live result is checked.
 */
package app.calculator;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.softtl.banglavoicecalculator.MainActivity;
import com.softtl.banglavoicecalculator.R;

import java.util.ArrayList;
import java.util.Random;

import ads.FullScreenAd;
import bars.BarCallback;
import bars.BarRecord;
import bars.MessageBar;
import bars.TimeoutHelper;
import core.ExpressionEvaluator;

public final class SpeechRecognitionListener implements RecognitionListener {
    public final MainActivity activity;

    public SpeechRecognitionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEndOfSpeech() {
        MainActivity self = this.activity;
        // This undoes the 1.2 and 0.8 scales set when listening started.
        self.listeningIndicator.setVisibility(View.INVISIBLE);
        self.listeningIndicator.animate().scaleX(1.0F).scaleY(1.0F);
        self.micButton.animate().scaleX(1.0F).scaleY(1.0F);

        // Every seventh recognition shows the full-screen ad, if one is loaded.
        if(++self.speechCount == 7) {
            // Because the reset is to 1, not 0, the sixth later call brings the count back to 7.
            self.speechCount = 1;
            FullScreenAd ad = self.fullScreenAd;
            if (ad != null) {
                ad.show(self);
            }
        }
        // A count already past 7, such as 8 after the increment, could never equal 7 again, so it
        // is pulled back to 1.
        if (self.speechCount > 7) {
            self.speechCount = 1;
        }
    }

    @Override
    public final void onError(int error) {
        // Only a server error shows the message bar.
        if (error == SpeechRecognizer.ERROR_SERVER) {
            // Find the nearest suitable parent of the input view to attach the message bar to.
            View view = activity.inputView;
            // The walk up the parents stops at the first CoordinatorLayout or at the content
            // FrameLayout. Any other FrameLayout is remembered and the walk goes on, so the
            // outermost such frame is used when neither stop is met.
            ViewGroup parentGroup = null;
            do {
                if (view instanceof CoordinatorLayout) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                if (view instanceof FrameLayout) {
                    if (view.getId() == android.R.id.content) {
                        parentGroup = (ViewGroup) view;
                        break;
                    }
                    parentGroup = (ViewGroup) view;
                }
                if (view != null) {
                    ViewParent parent = view.getParent();
                    if (parent instanceof View) {
                        view = (View) parent;
                    } else {
                        view = null;
                    }
                }
            } while (view != null);
            // Reached when no CoordinatorLayout or FrameLayout lies above the input view.
            if (parentGroup == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context = parentGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray array = context.obtainStyledAttributes(MessageBar.LAYOUT_ATTRS);
            // A value of -1 marks a missing attribute; the themed layout is chosen only when both
            // resolve.
            int buttonStyle = array.getResourceId(0, -1);
            int textStyle = array.getResourceId(1, -1);
            // The reads must finish before the array is recycled, and it is not touched
            // afterwards.
            array.recycle();
            SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(buttonStyle != -1
                    && textStyle != -1 ? R.layout.bar_themed : R.layout.bar_plain, parentGroup, false);
            MessageBar bar = new MessageBar(context, parentGroup, layout, layout);
            ((SnackbarContentLayout) bar.barView.getChildAt(0)).getMessageView().setText("No Internet Connection.");
            // A duration of -2 would pass straight through as the timeout; 0 here goes through the
            // adjustment below.
            bar.duration = 0;
            View actionView = ((SnackbarContentLayout) bar.barView.getChildAt(0)).getActionView();
            // With hasAction false, the bar counts as having no action.
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            bar.hasAction = false;

            // Queue the bar for display with a timeout adjusted for accessibility.
            SnackbarManager manager = SnackbarManager.getInstance();
            int duration = bar.duration;
            int timeout = -2;
            if (duration != -2) {
                int sdkInt = Build.VERSION.SDK_INT;
                AccessibilityManager accessibilityManager = bar.accessibilityManager;
                // On API 29 and later the timeout comes from TimeoutHelper given the accessibility
                // content flags.
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    // Icons and text without controls, since hasAction is false here.
                    timeout = TimeoutHelper.getRecommendedTimeout(accessibilityManager,
                            (bar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
                                    | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
                } else {
                    // Below API 29 with hasAction false, the timeout is just the duration, here 0.
                    timeout = bar.hasAction && accessibilityManager.isTouchExplorationEnabled() ? -2 : duration;
                }
            }
            // The bar's manager callback identifies its record in the manager's current and next
            // slots.
            BarCallback callback = bar.managerCallback;
            // Current and next records change only under manager.lock, so queue updates cannot
            // interleave.
            synchronized (manager.lock) {
                // If this bar is already current, its pending timeout messages are removed and its
                // new timeout is applied through scheduleTimeoutLocked.
                if (manager.isCurrentSnackbarLocked(callback)) {
                    BarRecord current = manager.currentSnackbar;
                    current.duration = timeout;
                    manager.handler.removeCallbacksAndMessages(current);
                    manager.scheduleTimeoutLocked(manager.currentSnackbar);
                } else {
                    BarRecord next = manager.nextSnackbar;
                    // When the bar is already next, only its timeout changes; otherwise a new next
                    // record replaces any other waiting bar.
                    if (next != null && callback != null && next.callbackRef.get() == callback) {
                        manager.nextSnackbar.duration = timeout;
                    } else {
                        manager.nextSnackbar = new BarRecord(timeout, callback);
                    }
                    BarRecord current = manager.currentSnackbar;
                    // The next record is promoted only when nothing is current or
                    // cancelSnackbarLocked(current, 4) returns false.
                    if (current == null || !manager.cancelSnackbarLocked(current, 4)) {
                        // The current record is dropped before showNextSnackbarLocked promotes the
                        // next one.
                        manager.currentSnackbar = null;
                        manager.showNextSnackbarLocked();
                    }
                }
            }
        }
        // The indicator is reset here because no onEndOfSpeech-style reset happens on an error
        // path.
        activity.listeningIndicator.setVisibility(View.INVISIBLE);
        activity.listeningIndicator.animate().scaleX(1.0F).scaleY(1.0F);
        activity.micButton.animate().scaleX(1.0F).scaleY(1.0F);
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
    }

    @Override
    public final void onPartialResults(Bundle partialResults) {
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {
    }

    @Override
    public final void onResults(Bundle results) {
        // The key is the recognizer's standard results entry; a null list would make toString()
        // throw.
        ArrayList<String> result = results.getStringArrayList("results_recognition");
        Log.d("AAA-1: ", result.toString());
        MainActivity activity = this.activity;
        ExpressionEvaluator evaluator = activity.expressionEvaluator;
        // If every alternative parses to "", or the list is empty, nothing is appended and the
        // input stays the same.
        String expression = "";
        // Use the first recognition alternative that yields a non-empty expression.
        for (String alternative : result) {
            expression = evaluator.parseInput(alternative);
            if (!expression.equals("")) {
                break;
            }
        }
        Log.d("AAA-444: ", activity.inputView.getText().toString());
        // The spoken part is appended, not replacing: input "5+" and a parsed "3" give "5+3".
        String input = activity.inputView.getText().toString() + expression;
        Log.d("AAA-2: ", input);
        activity.inputView.setText(input);
        // The answer is always computed, but it is shown and spoken only when the switch is
        // checked.
        String answer = ExpressionEvaluator.evaluate(input);
        if (activity.liveResultSwitch.isChecked()) {
            activity.resultView.setText(answer);
            if (activity.soundEnabled) {
                String utteranceId = "" + (new Random()).nextInt() % 9999999;
                // QUEUE_FLUSH: a new answer cuts off the previous one.
                activity.textToSpeech.speak(answer, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
            }
        }
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
    }
}
