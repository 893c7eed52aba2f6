/*
 * Holds what the app's screens share. onCreate builds the preferences wrapper and two spinner
 * adapters over the class and quota names. Subclasses call isConnected before a request,
 * showLoader while it runs and dismissLoader when it ends, and noInternetMsg or checkResponseError
 * to tell the user what went wrong. Only one loader dialog is tracked at a time, because
 * showLoader first dismisses the earlier one. getCurrentDate gives today in the d-M-yyyy form that
 * request URLs carry. Subclasses must call super.onCreate before they touch preferen or the
 * adapters, which stay null until it runs.
 */
package com.selsanor.indianrailway.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.selsanor.indianrailway.R;
import com.selsanor.indianrailway.utils.Preferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Base of every screen: connectivity, the loader, messages, today's date, the class and quota
 * codes with their spinner adapters, the preferences and the HTTP client.
 */
public class BaseActivity extends Activity {
    // Same order and count as R.array.class_name and R.array.quota_name, which the adapters show.
    public static final String[] CLASS_CODE = {"1A", "2A", "3A", "SL"};
    public static final String[] QUOTA_CODE = {"GN", "TQ"};

    /**
     * Spinner adapter over the display names; a selected position is meant to index CLASS_CODE, so
     * the two must keep the same order.
     */
    ArrayAdapter<String> class_code_adapter;
    ArrayAdapter<String> quota_code_adapter;
    /**
     * Created in onCreate; null in a subclass until its super.onCreate call returns.
     */
    Preferences preferen;
    /**
     * Assigned by a subclass only when it sends a request, so it stays null while offline.
     */
    AsyncHttpClient client;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferen = new Preferences(this);
        class_code_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.class_name));
        quota_code_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.quota_name));
    }

    public boolean isConnected() {
        // getActiveNetworkInfo is null when there is no network at all, which the null check turns
        // into false.
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void showLoader() {
        // The field is overwritten on the next line, so an earlier dialog left showing could no
        // longer be dismissed through it.
        dismissLoader();
        progressDialog = ProgressDialog.show(this, null, getString(R.string.loading));
    }

    public void dismissLoader() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void noInternetMsg() {
        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
    }

    /** Shows the message for a response_code other than "200". */
    public void checkResponseError(String responseCode) {
        String message;
        // Switching on a String throws NullPointerException for a null code, so callers must pass
        // a real code.
        switch (responseCode) {
            case "204":
                message = getString(R.string.error_204);
                break;
            case "401":
                message = getString(R.string.error_401);
                break;
            case "404":
                message = getString(R.string.error_404);
                break;
            case "405":
                message = getString(R.string.error_405);
                break;
            case "406":
                message = getString(R.string.error_406);
                break;
            case "407":
                message = getString(R.string.error_407);
                break;
            default:
                // Any code not listed, for example "400", is formatted into the error_other text.
                message = getString(R.string.error_other, responseCode);
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** Today as d-M-yyyy, the form the date picker writes. */
    public String getCurrentDate() {
        // Locale.US keeps the digits ASCII on any device. Day and month get no leading zero, so
        // the 5th of March gives "5-3-" followed by the year.
        return new SimpleDateFormat("d-M-yyyy", Locale.US).format(new Date());
    }
}
