package com.selsanor.indianrailway.adapter;

import android.content.Context;
import android.widget.TextView;

import com.selsanor.indianrailway.model.TrainBeetwenSations;

/**
 * A train a row: number, name and its times at the two stations.
 */
public class TrainBeetwenSationsAdapter extends TextRowAdapter<TrainBeetwenSations.Train> {
    public TrainBeetwenSationsAdapter(Context context) {
        super(context);
    }

    @Override
    void bind(TextView row, TrainBeetwenSations.Train train) {
        row.setText(train.getNumber() + " " + train.getName() + "\n" + train.getFrom() + " "
                + train.getDeparture() + " - " + train.getTo() + " " + train.getArrival());
    }
}
