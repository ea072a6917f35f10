package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * Stand-in for the library's floating action button: a button carrying a word, which hide hides
 * and show shows (the flag asks for an animation, which the stand-in doesn't draw).
 */
public class FloatingActionButton extends Button {
    /**
     * Extends Button here, whereas the library's button is an ImageButton that shows an icon.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide(boolean animate) {
        setVisibility(View.GONE);
    }

    public void show(boolean animate) {
        setVisibility(View.VISIBLE);
    }
}
