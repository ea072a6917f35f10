/*
 * Runnable that acts by index. For 29 it clicks the held view and then posts itself again after
 * the listener's repeat interval, so the clicks repeat until the runnable is taken off that
 * handler.
 */
package core;

import app.calculator.HoldRepeatTouchListener;

/**
 * A posted action chosen by index: 29 repeats the click of a held key.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int index;

    public IndexedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (index) {
            case 29:
                {
                    // Index 29 needs a HoldRepeatTouchListener target.
                    HoldRepeatTouchListener listener = (HoldRepeatTouchListener) target;
                    listener.clickListener.onClick(listener.pressedView);
                    listener.handler.postDelayed(this, listener.repeatInterval);
                    return;
                }
            default:
        }
    }
}
