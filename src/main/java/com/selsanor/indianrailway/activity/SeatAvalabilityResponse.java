/*
 * Shows a seat-availability list that another screen has already stored in
 * Constant.seatAvalabitityArrayList, with the date from the intent extra shown at the top. This
 * screen fetches nothing itself, so that list must be filled before it starts; the back button
 * just returns.
 */
package com.selsanor.indianrailway.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsanor.indianrailway.R;
import com.selsanor.indianrailway.adapter.SeatAvalabilityResponseAdapter;
import com.selsanor.indianrailway.custom.VTextView;
import com.selsanor.indianrailway.utils.Constant;

public class SeatAvalabilityResponse extends BaseActivity {
    private static final String TAG = "SeatAvalabilityResponse";
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txtDate)
    VTextView txtDate;

    String date = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seat_avalability_response);
        ButterKnife.bind(this);

        // Ads load only when online and when the static ads object in MainActivity is non-null.
        if (isConnected()) {
            if (MainActivity.adsClass != null) {
                MainActivity.adsClass.loadPrioRityBaseAds();
            }
        }
        date = getIntent().getStringExtra(Constant.date);
        // Joining with an empty string turns a missing extra into the text null.
        txtDate.setText("" + date);

        setAdapter();
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Builds a new adapter and a vertical layout manager on each call and passes the shared list
     * to the adapter.
     */
    public void setAdapter() {
        SeatAvalabilityResponseAdapter seatAvalabilityAdapter = new SeatAvalabilityResponseAdapter(this);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager2);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(seatAvalabilityAdapter);
        seatAvalabilityAdapter.setData(Constant.seatAvalabitityArrayList);

    }
}
