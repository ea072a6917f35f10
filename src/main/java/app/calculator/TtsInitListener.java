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
        // 0 is TextToSpeech.SUCCESS.
        if (status == 0) {
            // Try Bengali (Bangladesh), then Bengali (India), then fall back to US English.
            int setLanguage = self.textToSpeech.setLanguage(new Locale("bn", "BD"));
            // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED; only these move on to the
            // next locale. The en_US result is not checked.
            if ((setLanguage == -1 || setLanguage == -2)
                    && ((setLanguage = self.textToSpeech.setLanguage(new Locale("bn", "IN"))) == -1 || setLanguage == -2)) {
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
