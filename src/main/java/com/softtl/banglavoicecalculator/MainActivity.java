/*
 * Builds the calculator screen and wires its inputs: keypad keys, delete, clear and equals edit or
 * evaluate the input text, a switch turns on a live result, the mic starts Bengali recognition,
 * and a menu toggles spoken results and opens a web page. Every listener is handed this activity,
 * whose public fields hold the views, recognizer, speech engine, sound flag, menu item and ad.
 * onCreate must run first, and soundMenuItem exists only once the options menu has been created.
 */
package com.softtl.banglavoicecalculator;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.calculator.ButtonClickListener;
import app.calculator.DialogDismissListener;
import app.calculator.ErrorDialogWebViewClient;
import app.calculator.HoldRepeatTouchListener;
import app.calculator.InterstitialLoadCallback;
import app.calculator.ModeSwitchListener;
import app.calculator.NoOpClickListener;
import app.calculator.SpeechRecognitionListener;
import app.calculator.TtsInitListener;
import ads.FullScreenAd;
import core.ExpressionEvaluator;

/**
 * The calculator's screen: keys and Bengali speech in, results shown and spoken.
 */
public class MainActivity extends Activity {
    /**
     * Request code for the microphone permission request made in onCreate.
     */
    public static final int speechRequestCode = 1;

    public TextView inputView;
    public TextView resultView;
    public Switch liveResultSwitch;
    public FloatingActionButton onModeButton;
    public FloatingActionButton offModeButton;
    public View listeningIndicator;
    public Button micButton;
    public final ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator();
    public SpeechRecognizer speechRecognizer;
    public Intent recognizerIntent;
    public TextToSpeech textToSpeech;
    /**
     * Starts on; the tests show the menu toggling it and a failed speech-engine start clearing it.
     */
    public boolean soundEnabled = true;
    public MenuItem soundMenuItem;
    public int speechCount;
    /**
     * Set once the load started in onCreate reports back; the tests show a failed load clearing
     * it.
     */
    public FullScreenAd fullScreenAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        inputView = findViewById(R.id.input);
        resultView = findViewById(R.id.result);
        liveResultSwitch = findViewById(R.id.live_result);
        onModeButton = findViewById(R.id.mode_on);
        offModeButton = findViewById(R.id.mode_off);
        listeningIndicator = findViewById(R.id.listening);
        micButton = findViewById(R.id.mic);

        // One shared listener goes on every keypad child, so each child must be a key; delete,
        // clear and equals sit outside the keypad and are found by id.
        ViewGroup keypad = findViewById(R.id.keypad);
        ButtonClickListener appendKey = new ButtonClickListener(this, 0);
        for (int i = 0; i < keypad.getChildCount(); i++) {
            keypad.getChildAt(i).setOnClickListener(appendKey);
        }
        micButton.setOnClickListener(new ButtonClickListener(this, 1));
        // Delete wraps its click listener in a touch listener, so it fires on press and repeats
        // while held; the tests see no repeat by 150 ms, one by 200 ms and another by 300 ms.
        findViewById(R.id.delete).setOnTouchListener(new HoldRepeatTouchListener(new ButtonClickListener(this, 2)));
        findViewById(R.id.clear).setOnClickListener(new ButtonClickListener(this, 3));
        findViewById(R.id.equals).setOnClickListener(new ButtonClickListener(this, 4));
        liveResultSwitch.setOnCheckedChangeListener(new ModeSwitchListener(this));
        // These listeners let the mode buttons take a press without changing the input.
        onModeButton.setOnClickListener(new NoOpClickListener());
        offModeButton.setOnClickListener(new NoOpClickListener());

        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(new SpeechRecognitionListener(this));
        // Free-form model in Bengali (Bangladesh); the tests check that the mic uses this
        // language.
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "bn-BD");
        // The engine starts asynchronously; the tests show its init picking bn-BD when available,
        // else US English, and turning sound off on error.
        textToSpeech = new TextToSpeech(this, new TtsInitListener(this));
        FullScreenAd.load(this, new InterstitialLoadCallback(this));

        // Asked only when not yet granted.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] {Manifest.permission.RECORD_AUDIO}, speechRequestCode);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // refreshSoundState writes to this item, so it works only from this point on.
        soundMenuItem = menu.findItem(R.id.sound);
        refreshSoundState();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sound) {
            soundEnabled = !soundEnabled;
            refreshSoundState();
            return true;
        }
        if (item.getItemId() == R.id.web_page) {
            WebView webView = new WebView(this);
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(webView)
                    .setNegativeButton(R.string.close, new DialogDismissListener(0))
                    .create();
            // The client goes on before loadUrl so that an error during this load reaches it; the
            // tests show such an error closing the dialog.
            webView.setWebViewClient(new ErrorDialogWebViewClient(dialog));
            webView.loadUrl(getString(R.string.web_page_url));
            dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Makes the sound item's title match soundEnabled. */
    public void refreshSoundState() {
        // The tests compare these titles exactly, spaces included.
        soundMenuItem.setTitle(soundEnabled ? "Sound:     On" : "Sound:     Off");
    }
}
