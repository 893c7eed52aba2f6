/*
 * Reuses the train-row text of TrainBeetwenSationsAdapter and adds a click on each row. The click
 * opens SeatAvalabilityInside with that train's number and its from and to station codes.
 */
package com.selsanor.indianrailway.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selsanor.indianrailway.activity.SeatAvalabilityInside;
import com.selsanor.indianrailway.model.TrainBeetwenSations;
import com.selsanor.indianrailway.utils.Constant;

/**
 * A train a row; tapping it checks its seats between the stations it was found for.
 */
public class SeatAvalabilityResponseAdapter extends TrainBeetwenSationsAdapter {
    public SeatAvalabilityResponseAdapter(Context context) {
        super(context);
    }

    @Override
    void bind(TextView row, final TrainBeetwenSations.Train train) {
        // The text is set first. The listener is replaced on every bind, so a recycled row opens
        // the train it now shows, not the one it showed before.
        super.bind(row, train);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, SeatAvalabilityInside.class)
                        .putExtra(Constant.trainNumber, train.getNumber())
                        .putExtra(Constant.source, train.getFrom())
                        .putExtra(Constant.dest, train.getTo()));
            }
        });
    }
}
