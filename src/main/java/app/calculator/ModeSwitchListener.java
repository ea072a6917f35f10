package app.calculator;

import android.widget.CompoundButton;

import com.softtl.banglavoicecalculator.MainActivity;

public final class ModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public ModeSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        MainActivity activity = this.activity;
        // The checked state decides which button is hidden and which is shown; only the shown
        // button is scaled to 0.8.
        if (isChecked) {
            activity.offModeButton.hide(true);
            activity.onModeButton.show(true);
            activity.onModeButton.animate().scaleX(0.8F).scaleY(0.8F);
        } else {
            activity.offModeButton.show(true);
            activity.offModeButton.animate().scaleX(0.8F).scaleY(0.8F);
            activity.onModeButton.hide(true);
        }

    }
}
