/*
 * Search form that turns two station codes and today's date into a "between" request, then opens
 * one of two result screens. The intent's flag picks both the screen and the static list in
 * Constant that receives the trains. That list must be filled before startActivity, because the
 * result screen reads it when it starts. The loader is shown before the request and dismissed in
 * both response callbacks. The request date is kept in a field, so the result screen is handed the
 * same date that went into the URL.
 */
package com.selsanor.indianrailway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selsanor.indianrailway.R;
import com.selsanor.indianrailway.custom.VAutoComleteTextView;
import com.selsanor.indianrailway.custom.VTextView;
import com.selsanor.indianrailway.model.TrainBeetwenSations;
import com.selsanor.indianrailway.utils.Constant;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Finds the trains that run between two station codes today and lists them for a seat check, or,
 * opened with Constant.trainBetweenStations, as trains between stations.
 */
public class SeatAvalability extends BaseActivity {
    private static final String TAG = "SeatAvalability";
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.et_source)
    VAutoComleteTextView etSource;
    @BindView(R.id.et_destination)
    VAutoComleteTextView etDestination;
    @BindView(R.id.btnExchangeSourceDestination)
    ImageView btnExchangeSourceDestination;
    @BindView(R.id.btnSearch)
    VTextView btnSearch;

    /**
     * Read once in onCreate; when the extra is absent it is false, which selects the
     * seat-availability path.
     */
    boolean isTrainBetweenStations;
    /**
     * Set just before each request and passed on by the response handler, so it always matches the
     * date in the URL.
     */
    String date = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seat_avalability);
        // Fills the @BindView fields, which are null before this call.
        ButterKnife.bind(this);

        isTrainBetweenStations = getIntent().getBooleanExtra(Constant.trainBetweenStations, false);

        if (isConnected()) {
            // Null when this screen is started before MainActivity has ever been created.
            if (MainActivity.adsClass != null) {
                MainActivity.adsClass.loadPrioRityBaseAds();
            }
        }
    }

    @OnClick({R.id.btnBack, R.id.btnExchangeSourceDestination, R.id.btnSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnExchangeSourceDestination:
                // The source text is copied out first because the next line overwrites etSource.
                String source = etSource.getText().toString();
                etSource.setText(etDestination.getText());
                etDestination.setText(source);
                break;
            case R.id.btnSearch:
                getTrains();
                break;
        }
    }

    public void getTrains() {
        if (isConnected()) {
            showLoader();

            date = getCurrentDate();
            // The station codes are trimmed but not encoded. With "KOTA" and "NDLS" the URL is
            // baseURL + "between/source/KOTA/dest/NDLS/date/" + date.
            String url = Constant.baseURL + "between/source/" + etSource.getText().toString().trim() + "/dest/" + etDestination.getText().toString().trim() + "/date/" + date;
            Log.e(TAG, "getTrains url : " + url);
            // The key is appended after the log line, so the logged URL does not contain it. The
            // key is empty when none was stored.
            url += "/apikey/" + preferen.getString(Constant.apiKeyUrl);
            // A new client for each search; the field stays null when offline.
            client = new AsyncHttpClient();
            // 20000 ms, that is 20 seconds, before the request gives up.
            client.setTimeout(20000);
            client.get(url, null, new getResponseHandler());
        } else
            noInternetMsg();
    }

    /**
     * Inner, not static, so its callbacks can reach the date, the flag and this activity's helper
     * methods.
     */
    public class getResponseHandler extends AsyncHttpResponseHandler {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            try {
                // A body without response_code, such as "{}", leaves the code null. The .equals on
                // the next line then throws, and the catch below shows error_response.
                TrainBeetwenSations trains = new Gson().fromJson(new String(response), TrainBeetwenSations.class);
                if (trains.getResponse_code().equals("200")) {
                    Class<?> screen = SeatAvalabilityResponse.class;
                    if (isTrainBetweenStations) {
                        // The list is replaced by reference, not appended to, so only the latest
                        // search's trains remain.
                        Constant.trainBeetwenSationsArraylist = trains.getTrains();
                        screen = TrainBeetwenSationsResponse.class;
                    } else {
                        Constant.seatAvalabitityArrayList = trains.getTrains();
                    }
                    startActivity(new Intent(SeatAvalability.this, screen).putExtra(Constant.date, date));
                } else {
                    // For example "204", when no train matches; a toast is shown and no screen
                    // opens.
                    checkResponseError(trains.getResponse_code());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(SeatAvalability.this, R.string.error_response, Toast.LENGTH_LONG).show();
            }
            // Placed after the try/catch so the loader is dismissed whether parsing worked or
            // failed.
            dismissLoader();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error) {
            Log.e(TAG, "onFailure: ");

            // A non-2xx status or a network error ends here; only the loader is dismissed.
            dismissLoader();
        }
    }
}
