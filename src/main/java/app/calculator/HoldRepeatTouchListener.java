/*
 * Turns a held touch into repeated clicks. ACTION_DOWN fires the click listener once, marks the
 * view pressed and posts the shared repeatRunnable on the handler after the 200 ms initial delay.
 * ACTION_UP or ACTION_CANCEL removes any pending post and unpresses the view. Both steps use the
 * same handler and runnable, so removeCallbacks cancels exactly what DOWN posted.
 */
package app.calculator;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import core.IndexedRunnable;

/**
 * Fires the click listener on press and keeps repeating it while the view is held.
 */
public final class HoldRepeatTouchListener implements View.OnTouchListener {
    public View pressedView;
    public final Handler handler = new Handler();
    public final IndexedRunnable repeatRunnable = new IndexedRunnable(this, 29);
    public final int initialDelay;
    public final int repeatInterval;
    public final View.OnClickListener clickListener;

    public HoldRepeatTouchListener(ButtonClickListener clickListener) {
        this.initialDelay = 200;
        this.repeatInterval = 100;
        this.clickListener = clickListener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        IndexedRunnable repeatRunnable = this.repeatRunnable;
        Handler handler = this.handler;
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                // Clearing first leaves at most one pending post if a second DOWN arrives before
                // an UP.
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, this.initialDelay);
                // The view is kept so that UP or CANCEL can unpress the same view that was
                // pressed.
                this.pressedView = view;
                view.setPressed(true);
                this.clickListener.onClick(view);
                return true;
            case MotionEvent.ACTION_UP:
            // Both stop repeating.
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                // This relies on an earlier ACTION_DOWN having set pressedView.
                this.pressedView.setPressed(false);
                this.pressedView = null;
                return true;
            default:
                // Moves and other actions are not consumed, so they are passed on to the view.
                return false;
        }
    }
}
