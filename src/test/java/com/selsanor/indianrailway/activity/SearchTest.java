/*
 * Robolectric tests that send real HTTP requests to a local server. RailwayApiStub.start serves it
 * from stubs/trains.txt on a free port, and Constant.baseURL is pointed at it before MainActivity
 * is built. Each search goes through the start screen: search clicks an entry button, builds
 * SeatAvalability from the intent that click started, fills in the stations and clicks Search. The
 * response callbacks need the main looper idled, so waitFor sleeps and idles until its condition
 * holds, for up to about ten seconds. Expected trains, statuses and codes follow from the data
 * file.
 */
package com.selsanor.indianrailway.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.selsanor.indianrailway.R;
import com.selsanor.indianrailway.model.TrainBeetwenSations;
import com.selsanor.indianrailway.utils.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import railapi.RailwayApiStub;

/** The searches that ask the railway API, against its stand-in started here. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private HttpServer server;
    private MainActivity main;

    @Before
    public void startApi() throws Exception {
        // Port 0 asks for any free port, so test runs do not clash over a fixed one.
        server = RailwayApiStub.start(0, Paths.get("stubs/trains.txt"));
        // Must run before any activity builds a URL; getAddress gives the port that was actually
        // bound.
        Constant.baseURL = "http://localhost:" + server.getAddress().getPort() + "/";
        // Built after the URL is set; its onCreate also stores the API key that every request
        // appends.
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void stopApi() {
        // A delay of 0 stops the server at once and frees the port for the next test.
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 1000 rounds of 10 ms cap the wait at about ten seconds, and the loop leaves early once
        // the condition holds.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // Rechecked after the loop so that a timeout fails the test instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    private static void click(int id, Activity activity) {
        activity.findViewById(id).performClick();
        // Idles the looper so the click's posted work runs before the caller continues.
        shadowOf(getMainLooper()).idle();
    }

    private SeatAvalability search(int entry, String source, String dest) {
        click(entry, main);
        // Built from the intent the click started, so the flag extra is the one the button set.
        SeatAvalability form = Robolectric.buildActivity(SeatAvalability.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        form.etSource.setText(source);
        form.etDestination.setText(dest);
        click(R.id.btnSearch, form);
        return form;
    }

    private static Intent opened(Activity activity) throws InterruptedException {
        // peek leaves the intent in place while waiting; getNext then consumes it, so a later call
        // sees the next screen that starts.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static List<String> numbers(List<TrainBeetwenSations.Train> trains) {
        return trains.stream().map(TrainBeetwenSations.Train::getNumber).collect(Collectors.toList());
    }

    private SeatAvalabilityInside seatCheck(String train, String source, String dest) {
        return Robolectric.buildActivity(SeatAvalabilityInside.class, new Intent().putExtra(Constant.trainNumber,
                train).putExtra(Constant.source, source).putExtra(Constant.dest, dest)).setup().get();
    }

    private static String row(SeatAvalabilityInside inside) {
        TextView row = (TextView) inside.recyclerView.getChildAt(0);
        // Empty while the list has no laid-out row, so waitFor keeps polling instead of throwing.
        return row == null ? "" : row.getText().toString();
    }

    @Test
    public void eachEntrySearchOpensItsListWithTheTrainsFound() throws Exception {
        // The expected numbers below follow the data file's order, which the server keeps when
        // listing matches.
        SeatAvalability form = search(R.id.btnSeatAvalability, "KOTA", "NDLS");
        Intent list = opened(form);
        assertEquals(SeatAvalabilityResponse.class.getName(), list.getComponent().getClassName());
        // The result screen gets the same d-M-yyyy date that went into the request.
        assertEquals(form.getCurrentDate(), list.getStringExtra(Constant.date));
        assertEquals(List.of("12903", "12925"), numbers(Constant.seatAvalabitityArrayList));

        // Reuses main; the earlier getNextStartedActivity consumed the first intent, so this one
        // finds the new click.
        list = opened(search(R.id.btnTrainBetweenStations, "NDLS", "KOTA"));
        assertEquals(TrainBeetwenSationsResponse.class.getName(), list.getComponent().getClassName());
        assertEquals(List.of("12951"), numbers(Constant.trainBeetwenSationsArraylist));
    }

    @Test
    public void seatCheckShowsStatusOnOpenAndForThePickedClassQuotaAndDate() throws Exception {
        SeatAvalabilityInside inside = seatCheck("12951", "NDLS", "BCT");
        String today = inside.getCurrentDate();
        // The screen sends a request as soon as it opens, using the first spinner positions,
        // CLASS_CODE[0] "1A" and QUOTA_CODE[0] "GN", and today's date.
        waitFor(() -> row(inside).equals(today + " 1A GN: AVAILABLE 18"));

        // Position 2 is CLASS_CODE[2] "3A" and, on the next line, position 1 is QUOTA_CODE[1]
        // "TQ"; the expected row below proves this mapping.
        inside.spClass.setSelection(2);
        inside.spQuata.setSelection(1);
        click(R.id.txtDate, inside);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The minimum date must lie within 86400000 ms, one day, before now, so the picker offers
        // no past day.
        assertTrue(System.currentTimeMillis() - picker.getDatePicker().getMinDate() < 86400000);
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 3);
        picker.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        click(R.id.btnSearchTrain, inside);
        // Same d-M-yyyy form as getCurrentDate, so the expected row matches what the screen sends
        // and shows.
        String date = new SimpleDateFormat("d-M-yyyy").format(later.getTime());
        waitFor(() -> row(inside).equals(date + " 3A TQ: AVAILABLE 24"));
    }

    @Test
    public void errorCodesShowTheirMessageAndNoResult() throws Exception {
        // No train in the data runs from ASR to BCT, so the server answers 204, and the form shows
        // error_204 and opens nothing.
        SeatAvalability form = search(R.id.btnSeatAvalability, "ASR", "BCT");
        waitFor(() -> form.getString(R.string.error_204).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(form).getNextStartedActivity());

        // The opening request asks for class 1A, which train 12903 does not have in the data, so
        // the answer is 406.
        SeatAvalabilityInside inside = seatCheck("12903", "KOTA", "NDLS");
        waitFor(() -> inside.getString(R.string.error_406).equals(ShadowToast.getTextOfLatestToast()));
        // The adapter is set only on a 200 answer, so it is still null here.
        assertNull(inside.recyclerView.getAdapter());

        server.removeContext("/");
        // From here on every path gets HTTP 200 with the body "{}", which has no response_code.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        click(R.id.btnSearchTrain, inside);
        waitFor(() -> inside.getString(R.string.error_response).equals(ShadowToast.getTextOfLatestToast()));
        click(R.id.btnSearch, form);
        // Waits on the count, not the text, because the latest toast already reads error_response.
        // The four toasts are error_204, error_406, inside's error_response and then the form's.
        waitFor(() -> ShadowToast.shownToastCount() == 4);
        assertEquals(form.getString(R.string.error_response), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineNothingIsFetched() {
        // A null active network makes isConnected false on every screen.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        SeatAvalabilityInside inside = seatCheck("12951", "NDLS", "BCT");
        click(R.id.btnSearchTrain, inside);
        // client stays null only when no request was sent.
        assertNull(inside.client);
        assertEquals(inside.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());

        SeatAvalability form = search(R.id.btnSeatAvalability, "KOTA", "NDLS");
        // The form sends nothing either, and no result screen is started.
        assertNull(form.client);
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
