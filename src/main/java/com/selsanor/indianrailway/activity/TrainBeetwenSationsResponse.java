/*
 * Lists trains between two stations from results an earlier screen has already stored in
 * Constant.trainBeetwenSationsArraylist, with the journey date from the intent shown at the top.
 * Nothing is fetched here, so the list must be filled before launch; the back button just returns.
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
import com.selsanor.indianrailway.adapter.TrainBeetwenSationsAdapter;
import com.selsanor.indianrailway.custom.VTextView;
import com.selsanor.indianrailway.utils.Constant;

public class TrainBeetwenSationsResponse extends BaseActivity {
    private static final String TAG = "SeatAvalabilityResponse";
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.txtDate)
    VTextView txtDate;

    String date;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_beetwen_stations_response);
        ButterKnife.bind(this);

        // Loading ads needs both a connection and a non-null static ads object.
        if (isConnected()) {
            if (MainActivity.adsClass != null) {
                MainActivity.adsClass.loadPrioRityBaseAds();
            }
        }

        // The date and list are set whatever the connection state, since they come from the intent
        // and shared memory.
        date = getIntent().getStringExtra(Constant.date);
        txtDate.setText(date);
        setAdapter();
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Creates a new adapter and a vertical layout manager on each call and gives the adapter the
     * shared list.
     */
    public void setAdapter() {
        TrainBeetwenSationsAdapter trainBeetwenSationsAdapter = new TrainBeetwenSationsAdapter(this);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager2);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(trainBeetwenSationsAdapter);
        trainBeetwenSationsAdapter.setData(Constant.trainBeetwenSationsArraylist);

    }
}
