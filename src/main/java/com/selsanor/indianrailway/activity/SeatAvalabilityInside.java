/*
 * Lets the user check seat availability for one train between two stations. The train number and
 * station codes arrive as intent extras, the date is read from the on-screen text, and the class
 * and quota come from two spinners. onCreate fills these fields and sends a first request when
 * online; after that, the search button sends each request. The response handler parses the JSON
 * reply into a shared list in Constant, and setAdapter gives that list to the RecyclerView. The
 * spinner listeners and the date picker only update fields and text, so nothing is sent until
 * getSeatAvalibilityInside runs.
 */
package com.selsanor.indianrailway.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selsanor.indianrailway.R;
import com.selsanor.indianrailway.adapter.SeatAvalabilityInsideAdapter;
import com.selsanor.indianrailway.custom.VTextView;
import com.selsanor.indianrailway.model.SeatAvalibilityInside;
import com.selsanor.indianrailway.utils.Constant;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Calendar;

public class SeatAvalabilityInside extends BaseActivity {
    private static final String TAG = "SeatAvalabilityResponse";
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.txtDate)
    VTextView txtDate;
    @BindView(R.id.sp_class)
    Spinner spClass;
    @BindView(R.id.sp_quata)
    Spinner spQuata;
    @BindView(R.id.btnSearchTrain)
    VTextView btnSearchTrain;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    /**
     * Request parameters read by getSeatAvalibilityInside: the first three come from the launching
     * intent, the last two from the spinners.
     */
    String trainNumber = "";
    String source = "";
    String dest = "";
    String seatclass = "";
    String seatquata = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seat_avalability_inside);
        ButterKnife.bind(this);

        trainNumber = getIntent().getStringExtra(Constant.trainNumber);
        source = getIntent().getStringExtra(Constant.source);
        dest = getIntent().getStringExtra(Constant.dest);

        txtDate.setText("" + getCurrentDate());

        // Starts at the first code so a request sent before any selection event still has a class.
        // Spinner position i maps straight to CLASS_CODE[i], so the adapter's items must be in the
        // same order as the array.
        seatclass = CLASS_CODE[0];
        spClass.setAdapter(class_code_adapter);
        spClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                seatclass = CLASS_CODE[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same scheme as the class spinner: position i selects QUOTA_CODE[i], starting from entry
        // 0.
        seatquata = QUOTA_CODE[0];
        spQuata.setAdapter(quota_code_adapter);
        spQuata.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                seatquata = QUOTA_CODE[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Offline, onCreate skips the first search without any message. getSeatAvalibilityInside,
        // by contrast, shows the no-internet message itself.
        if (isConnected()) {
            getSeatAvalibilityInside();
            if (MainActivity.adsClass != null) {
                MainActivity.adsClass.loadPrioRityBaseAds();
            }
        }
    }

    /**
     * Opens a date picker set to today and writes the chosen date into txtDate, which is what the
     * next request reads.
     */
    private void getDateDialog() {
        final Calendar myCalendar = Calendar.getInstance();
        int mYear = myCalendar.get(Calendar.YEAR);
        int mMonth = myCalendar.get(Calendar.MONTH);
        int mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        day = String.valueOf(dayOfMonth);
                        // Calendar months count from zero, so day 5 with monthOfYear 2 gives the
                        // text 5-3- followed by the year, with no zero padding.
                        month = String.valueOf(monthOfYear + 1);
                        SeatAvalabilityInside.this.year = String.valueOf(year);
                        txtDate.setText("" + day + "-" + month + "-" + String.valueOf(year));
                    }
                }, mYear, mMonth, mDay);
        // Past dates cannot be picked
        datePickerDialog.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

    private String day, month, year;


    /**
     * Builds the check-seat URL from the current fields and starts an asynchronous GET; the
     * response handler dismisses the loader shown here. For train T1, stations S and D, class C
     * and quota Q, the path is check-seat/train/T1/source/S/dest/D/date/<txtDate
     * text>/pref/C/quota/Q. The API key is added after the log call, so the logged URL never
     * contains it.
     */
    public void getSeatAvalibilityInside() {
        if (isConnected()) {
            showLoader();

            String date = txtDate.getText().toString().trim();

            String url = Constant.baseURL + "check-seat/train/" + trainNumber + "/source/" + source + "/dest/" + dest + "/date/" + date + "/pref/" + seatclass + "/quota/" + seatquata;
            Log.e(TAG, "getSeatAvalibility url : " + url);
            url += "/apikey/" + preferen.getString(Constant.apiKeyUrl);
            client = new AsyncHttpClient();
            // 20000 milliseconds, so 20 seconds.
            client.setTimeout(20000);
            client.get(url, null, new getResponseHandler());
        } else
            noInternetMsg();
    }

    @OnClick({R.id.btnBack, R.id.txtDate, R.id.btnSearchTrain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.txtDate:
                getDateDialog();
                break;
            case R.id.btnSearchTrain:
                getSeatAvalibilityInside();
                break;
        }
    }


    /**
     * Receives the reply to getSeatAvalibilityInside; onStart and onFinish only pass through to
     * the library.
     */
    public class getResponseHandler extends AsyncHttpResponseHandler {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            try {
                // The body is decoded with the platform default charset. The shared list is
                // replaced by an empty one before parsing, so a failed or non-200 reply leaves it
                // empty.
                String responseString = new String(response);
                Constant.seatAvalibilityInsideArrayList = new ArrayList<>();
                SeatAvalibilityInside seatAvalibility = new Gson().fromJson(responseString, SeatAvalibilityInside.class);
                // Only response code 200 adds the single parsed object and rebuilds the list; any
                // other code goes to checkResponseError. A null parse result or a missing response
                // code throws, and the catch shows the error toast.
                if (seatAvalibility.getResponse_code().equals("200")) {
                    Constant.seatAvalibilityInsideArrayList.add(seatAvalibility);
                    setAdapter();
                } else {
                    checkResponseError(seatAvalibility.getResponse_code());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(SeatAvalabilityInside.this, R.string.error_response, Toast.LENGTH_LONG).show();
                dismissLoader();
            }
            dismissLoader();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error) {
            // A transport failure only logs and hides the loader: the user sees no message and the
            // shared list is left as it was.
            Log.e(TAG, "onFailure: ");

            dismissLoader();
        }
    }

    /**
     * Attaches a new adapter and layout manager on every call. After a successful reply, the
     * shared list it passes holds exactly one element.
     */
    public void setAdapter() {
        SeatAvalabilityInsideAdapter seatAvalabilityAdapter = new SeatAvalabilityInsideAdapter(this);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager2);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(seatAvalabilityAdapter);
        seatAvalabilityAdapter.setData(Constant.seatAvalibilityInsideArrayList);

    }
}
