/*
 * Entry screen. It stores the bundled API key in preferences for later requests and keeps one
 * AdsClass in a static field that other screens reuse. Both buttons open SeatAvalability, which
 * tells them apart by a boolean extra.
 */
package com.selsanor.indianrailway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsanor.indianrailway.R;
import com.selsanor.indianrailway.ads.AdsClass;
import com.selsanor.indianrailway.utils.Constant;

/**
 * The start: creates the ads, stores the API key and offers the two searches, which
 * SeatAvalability runs.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static so SeatAvalability can reach it; it is null until this screen's onCreate has run.
     */
    public static AdsClass adsClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adsClass = new AdsClass();
        // Rewritten on each start, so request URLs built later find the key.
        preferen.putString(Constant.apiKeyUrl, getString(R.string.api_key));

        findViewById(R.id.btnSeatAvalability).setOnClickListener(this);
        findViewById(R.id.btnTrainBetweenStations).setOnClickListener(this);

        if (isConnected()) {
            adsClass.loadPrioRityBaseAds();
        }
    }

    @Override
    public void onClick(View view) {
        // The extra is true only for the between-stations button; the seat button gives false.
        startActivity(new Intent(this, SeatAvalability.class)
                .putExtra(Constant.trainBetweenStations, view.getId() == R.id.btnTrainBetweenStations));
    }
}
