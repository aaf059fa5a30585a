/*
 * Adds nothing to Button and declares only the context constructor, for creating it in code.
 */
package com.ds.picsart.view.button;

import android.content.Context;
import android.widget.Button;

/**
 * The design system's button.
 */
public class PicsartButton extends Button {
    public PicsartButton(Context context) {
        super(context);
    }
}
