package app.calculator;

import android.speech.tts.TextToSpeech;

import com.softtl.banglavoicecalculator.MainActivity;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final MainActivity activity;

    public TtsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int status) {
        MainActivity self = this.activity;
        if (status == TextToSpeech.SUCCESS) {
            // Try Bengali (Bangladesh), then Bengali (India), then fall back to US English.
            int result = self.textToSpeech.setLanguage(new Locale("bn", "BD"));
            // Only missing data or an unsupported language moves on to the next locale. The en_US
            // result is not checked.
            if ((result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
                    && ((result = self.textToSpeech.setLanguage(new Locale("bn", "IN"))) == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED)) {
                self.textToSpeech.setLanguage(new Locale("en", "US"));
            }
        } else {
            // If init fails, sound is switched off and the menu title is updated before
            // refreshSoundState runs.
            self.soundEnabled = false;
            self.soundMenuItem.setTitle("Sound:     Off");
            self.refreshSoundState();
        }
    }
}
