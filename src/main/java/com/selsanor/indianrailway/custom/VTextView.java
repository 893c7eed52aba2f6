package com.selsanor.indianrailway.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's own TextView, used by its layouts; it sets no font.
 */
public class VTextView extends TextView {
    public VTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
