package com.selsanor.indianrailway.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * The app's own AutoCompleteTextView, used by its layouts; it sets no font.
 */
public class VAutoComleteTextView extends AutoCompleteTextView {
    public VAutoComleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
