/*
 * Robolectric tests of the calculator screen end to end: keypad input and live results, delete
 * with hold-to-repeat, clear, equals with a spoken result, voice input, the ad shown after
 * repeated speech, the mode switch, speech engine setup, the sound menu item and the web page
 * dialog. Each test starts from a freshly set-up activity with the main looper idled. It then
 * drives the screen through clicks, touch events and Robolectric shadows of the recognizer, the
 * speech engine, dialogs and the web view.
 */
package com.softtl.banglavoicecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.gms.internal.ads.FullScreenAdImpl;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import adcore.LoadFailure;
import app.calculator.ErrorDialogWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks each keypad child whose text equals the key, for each key in turn; a key not on the
     * keypad is silently skipped, and every keypad child is cast to Button.
     */
    private void press(String... keys) {
        ViewGroup keypad = activity.findViewById(R.id.keypad);
        for (String key : keys) {
            for (int i = 0; i < keypad.getChildCount(); i++) {
                if (((Button) keypad.getChildAt(i)).getText().toString().equals(key)) {
                    keypad.getChildAt(i).performClick();
                }
            }
        }
    }

    private String input() {
        return activity.inputView.getText().toString();
    }

    private String result() {
        return activity.resultView.getText().toString();
    }

    private ShadowTextToSpeech speech() {
        return shadowOf(activity.textToSpeech);
    }

    private ShadowSpeechRecognizer recognizer() {
        return shadowOf(activity.speechRecognizer);
    }

    @Test
    public void keysAppendAndLiveResultFollows() {
        // With live result off, keys only append and the result stays empty.
        press("7", "×", "6");
        assertEquals("7×6", input());
        assertEquals("", result());
        // Once the switch is on, each key re-evaluates: 7×6+1.5 is 42 + 1.5 = 43.5.
        activity.liveResultSwitch.setChecked(true);
        press("+", "1", ".", "5");
        assertEquals("7×6+1.5", input());
        assertEquals("43.5", result());
    }

    @Test
    public void deleteRemovesLastCharacterAndRepeatsWhileHeld() {
        activity.inputView.setText("123456");
        View delete = activity.findViewById(R.id.delete);
        // The press deletes one character at once.
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("12345", input());
        // While held there is no repeat by 150 ms, one by 200 ms and another by 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("12345", input());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("1234", input());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("123", input());
        // Releasing stops the repeats, so a further second changes nothing.
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("123", input());
    }

    @Test
    public void clearEmptiesInputAndResult() {
        press("1", "+", "2");
        // Equals comes first, so clear is seen to empty a filled result too.
        activity.findViewById(R.id.equals).performClick();
        activity.findViewById(R.id.clear).performClick();
        assertEquals("", input());
        assertEquals("", result());
    }

    @Test
    public void equalsShowsAndSpeaksTheResult() {
        // ২ reads as 2 and যোগ as +, so this is 2+3×4, and × before + gives 14.
        activity.inputView.setText("২ যোগ 3×4");
        activity.findViewById(R.id.equals).performClick();
        assertEquals("14", result());
        // Sound is on by default, so the result is also spoken.
        assertEquals("14", speech().getLastSpokenText());
    }

    @Test
    public void voiceInputIsAppendedEvaluatedShownAndSpoken() {
        activity.micButton.performClick();
        assertEquals(View.VISIBLE, activity.listeningIndicator.getVisibility());
        assertEquals("bn-BD", recognizer().getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        activity.liveResultSwitch.setChecked(true);
        activity.inputView.setText("2+");
        Bundle results = new Bundle();
        // The input ends as 2+5×3: "hello" adds nothing and পাঁচ গুণ তিন reads as 5×3. With live
        // result on, 2 + 15 = 17 is shown and spoken.
        results.putStringArrayList("results_recognition", new ArrayList<>(Arrays.asList("hello", "পাঁচ গুণ তিন")));
        recognizer().triggerOnResults(results);
        assertEquals("2+5×3", input());
        assertEquals("17", result());
        assertEquals("17", speech().getLastSpokenText());
    }

    @Test
    public void endOfSpeechHidesIndicatorAndEverySeventhShowsTheAd() {
        activity.micButton.performClick();
        // Six ends of speech hide the indicator and log nothing under Ads; the seventh logs one ad
        // show.
        for (int i = 0; i < 6; i++) {
            recognizer().triggerOnEndOfSpeech();
        }
        assertEquals(View.INVISIBLE, activity.listeningIndicator.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        recognizer().triggerOnEndOfSpeech();
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void fullScreenAdLoadsAtStartAndAFailedLoadClearsIt() {
        // Loading starts in onCreate, so right after setup the ad's remote service already holds a
        // content callback.
        assertTrue(((FullScreenAdImpl) activity.fullScreenAd).remoteService.contentCallback != null);
        // A failed load leaves the activity with no ad.
        new app.calculator.InterstitialLoadCallback(activity).onAdFailedToLoad(new LoadFailure("no fill"));
        assertNull(activity.fullScreenAd);
    }

    @Test
    public void liveResultSwitchSwapsTheModeButtons() {
        // Off mode shows first, with the off button visible and the on button gone; the two swap
        // once the switch is on.
        assertEquals(View.VISIBLE, activity.offModeButton.getVisibility());
        assertEquals(View.GONE, activity.onModeButton.getVisibility());
        activity.liveResultSwitch.setChecked(true);
        assertEquals(View.GONE, activity.offModeButton.getVisibility());
        assertEquals(View.VISIBLE, activity.onModeButton.getVisibility());
        // The on button handles the click without touching the input.
        assertTrue(activity.onModeButton.performClick());
        assertEquals("", input());
    }

    @Test
    public void speechOutputTakesBengaliElseEnglishAndGoesOffOnFailure() {
        // Success with no Bengali voice falls back to US English; once bn-BD is made available, a
        // second init picks it.
        speech().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, speech().getCurrentLanguage());
        ShadowTextToSpeech.addLanguageAvailability(new Locale("bn", "BD"));
        speech().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(new Locale("bn", "BD"), speech().getCurrentLanguage());

        // An init error turns sound off and retitles the menu item.
        speech().getOnInitListener().onInit(TextToSpeech.ERROR);
        assertFalse(activity.soundEnabled);
        assertEquals("Sound:     Off", activity.soundMenuItem.getTitle().toString());
    }

    @Test
    public void soundMenuItemTurnsSpokenResultsOff() {
        assertEquals("Sound:     On", activity.soundMenuItem.getTitle().toString());
        // With sound turned off from the menu, equals still shows 2 but nothing is spoken.
        shadowOf(activity).clickMenuItem(R.id.sound);
        assertEquals("Sound:     Off", activity.soundMenuItem.getTitle().toString());
        activity.inputView.setText("1+1");
        activity.findViewById(R.id.equals).performClick();
        assertEquals("2", result());
        assertNull(speech().getLastSpokenText());
    }

    @Test
    public void webPageDialogClosesOnFailedLoadAndOnClose() {
        shadowOf(activity).clickMenuItem(R.id.web_page);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        WebView webView = (WebView) shadowOf(dialog).getView();
        // The dialog's view is a WebView that has loaded the page from the string resource.
        assertEquals(activity.getString(R.string.web_page_url), shadowOf(webView).getLastLoadedUrl());
        assertTrue(dialog.isShowing());
        // An error reported to the client closes the dialog, even for a request whose methods,
        // isForMainFrame among them, all answer false.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, (WebResourceRequest) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> false), null);
        assertFalse(dialog.isShowing());

        shadowOf(activity).clickMenuItem(R.id.web_page);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Opening the page again makes a new dialog with the same client type.
        assertTrue(shadowOf(((WebView) shadowOf(dialog).getView())).getWebViewClient() instanceof ErrorDialogWebViewClient);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The looper is idled before checking, since the button's dismissal goes through a posted
        // message.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
