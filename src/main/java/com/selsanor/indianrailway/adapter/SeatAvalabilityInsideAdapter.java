/*
 * Renders each seat answer as one text row such as "<date> 3A TQ: AVAILABLE 24", with class and
 * quota shown as codes.
 */
package com.selsanor.indianrailway.adapter;

import android.content.Context;
import android.widget.TextView;

import com.selsanor.indianrailway.model.SeatAvalibilityInside;

/**
 * The seat status for the date, class and quota asked.
 */
public class SeatAvalabilityInsideAdapter extends TextRowAdapter<SeatAvalibilityInside> {
    public SeatAvalabilityInsideAdapter(Context context) {
        super(context);
    }

    @Override
    void bind(TextView row, SeatAvalibilityInside seat) {
        row.setText(seat.getDate() + " " + seat.getPref() + " " + seat.getQuota() + ": " + seat.getStatus());
    }
}
