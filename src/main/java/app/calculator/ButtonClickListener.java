/*
 * Routes one button press to one of five actions, chosen by the int given at construction: type 0
 * appends the pressed button's text to the input, 1 starts speech recognition, 2 deletes the last
 * input character, 3 clears input and result, and any other type evaluates the whole input. Types
 * 0 and 2 re-evaluate the edited input into the result view only while the live-result switch is
 * checked. The evaluate path also speaks its result when sound is enabled. All state read and
 * written lives on the shared MainActivity.
 */
package app.calculator;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;

import com.softtl.banglavoicecalculator.MainActivity;

import java.util.Random;

import core.ExpressionEvaluator;

public final class ButtonClickListener implements View.OnClickListener {
    public final int buttonType;
    public final MainActivity activity;

    public ButtonClickListener(MainActivity activity, int buttonType) {
        this.buttonType = buttonType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        String expr;
        switch(this.buttonType) {
            case 0:
                // Type 0 must only be attached to Button views; any other view makes this cast
                // throw ClassCastException.
                Button button = (Button)view;

                expr = activity.inputView.getText().toString();
                activity.inputView.setText(expr + button.getText().toString());
                if (activity.liveResultSwitch.isChecked()) {
                    expr = activity.inputView.getText().toString();
                    expr = ExpressionEvaluator.evaluate(expr);
                    activity.resultView.setText(expr);
                }
                break;
            case 1:
                // The scales set here are restored when speech ends.
                activity.listeningIndicator.setVisibility(View.VISIBLE);
                activity.listeningIndicator.animate().scaleX(1.2F).scaleY(1.2F);
                activity.micButton.animate().scaleX(0.8F).scaleY(0.8F);
                activity.speechRecognizer.startListening(activity.recognizerIntent);
                break;
            case 2:
                expr = activity.inputView.getText().toString();
                // Without this guard, empty input would call substring(0, -1), which throws; with
                // it, "12+" becomes "12+" minus its last character, "12".
                if (expr.length() > 0) {
                    activity.inputView.setText(expr.substring(0, expr.length() - 1));
                }

                if (activity.liveResultSwitch.isChecked()) {
                    expr = activity.inputView.getText().toString();
                    expr = ExpressionEvaluator.evaluate(expr);
                    activity.resultView.setText(expr);
                }
                break;
            case 3:
                activity.inputView.setText("");
                activity.resultView.setText("");
                break;
            default:
                // The raw input is first rewritten by the activity's evaluator and only then
                // computed, unlike types 0 and 2, which evaluate the input text directly.
                String result = activity.expressionEvaluator.parseInput(activity.inputView.getText().toString());
                result = ExpressionEvaluator.evaluate(result);
                activity.resultView.setText(result);
                if (activity.soundEnabled) {
                    // Java's remainder keeps the sign of nextInt(), so the id ranges from -9999998
                    // to 9999998.
                    String utteranceId = "" + (new Random()).nextInt() % 9999999;
                    // QUEUE_FLUSH interrupts any utterance still playing.
                    activity.textToSpeech.speak(result, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
                }
        }

    }
}
