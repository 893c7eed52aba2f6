/*
 * Robolectric tests of the screens that send no HTTP request: the start screen's two buttons, the
 * search form's swap and back buttons, and the two result screens. The result screens are started
 * with results placed directly in Constant's static lists and a date extra. oneTrain builds the
 * same single train for both lists. firstRow idles the main looper so the RecyclerView lays out
 * its rows before the first child is read. Because the lists are static, each test assigns the one
 * it needs before building its screen.
 */
package com.selsanor.indianrailway.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selsanor.indianrailway.R;
import com.selsanor.indianrailway.model.TrainBeetwenSations;
import com.selsanor.indianrailway.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;

/** The screens that need no network, as MainActivity joins them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Shared intent whose date extra the result screens must show unchanged in txtDate.
     */
    private static final Intent DATE = new Intent().putExtra(Constant.date, "20-12-2026");

    private static ArrayList<TrainBeetwenSations.Train> oneTrain() {
        // Built through Gson, like a parsed server answer, because Train has only getters.
        return new ArrayList<>(Collections.singletonList(new Gson().fromJson("{number:'12951',name:'Rajdhani',"
                + "from:'NDLS',to:'KOTA',departure:'16:55',arrival:'21:40'}", TrainBeetwenSations.Train.class)));
    }

    private static TextView firstRow(android.support.v7.widget.RecyclerView list) {
        // Runs pending layout so that the adapter's rows exist as child views.
        shadowOf(getMainLooper()).idle();
        // Checked first so that getChildAt(0) is known to be the one train.
        assertEquals(1, list.getAdapter().getItemCount());
        return (TextView) list.getChildAt(0);
    }

    @Test
    public void startOpensBothSearchesAndRequestsAds() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Ads are requested only when isConnected is true, so this also shows that the default
        // test network counts as connected.
        assertFalse(ShadowLog.getLogsForTag("AdsClass").isEmpty());

        main.findViewById(R.id.btnSeatAvalability).performClick();
        Intent seat = shadowOf(main).getNextStartedActivity();
        assertEquals(SeatAvalability.class.getName(), seat.getComponent().getClassName());
        // The default passed is the opposite of the expected value, so a missing extra fails the
        // check; the same holds below.
        assertFalse(seat.getBooleanExtra(Constant.trainBetweenStations, true));

        main.findViewById(R.id.btnTrainBetweenStations).performClick();
        Intent between = shadowOf(main).getNextStartedActivity();
        assertEquals(SeatAvalability.class.getName(), between.getComponent().getClassName());
        assertTrue(between.getBooleanExtra(Constant.trainBetweenStations, false));
    }

    @Test
    public void formSwapsStationsAndGoesBack() {
        SeatAvalability form = Robolectric.setupActivity(SeatAvalability.class);
        form.etSource.setText("NDLS");
        form.etDestination.setText("KOTA");
        form.btnExchangeSourceDestination.performClick();
        // Idles the looper so that any work the click posted has finished before the fields are
        // read.
        shadowOf(getMainLooper()).idle();
        assertEquals("KOTA", form.etSource.getText().toString());
        assertEquals("NDLS", form.etDestination.getText().toString());

        form.btnBack.performClick();
        shadowOf(getMainLooper()).idle();
        // btnBack calls onBackPressed, which finishes the activity.
        assertTrue(form.isFinishing());
    }

    @Test
    public void seatListShowsTrainsAndOpensSeatCheck() {
        Constant.seatAvalabitityArrayList = oneTrain();
        // buildActivity with DATE delivers the date extra the way SeatAvalability would send it.
        SeatAvalabilityResponse list = Robolectric.buildActivity(SeatAvalabilityResponse.class, DATE).setup().get();
        assertEquals("20-12-2026", list.txtDate.getText().toString());

        TextView row = firstRow(list.recyclerView);
        // Only the start is checked; the full row text, with times, is checked in the
        // between-stations test.
        assertTrue(row.getText().toString().startsWith("12951 Rajdhani"));
        row.performClick();
        Intent inside = shadowOf(list).getNextStartedActivity();
        assertEquals(SeatAvalabilityInside.class.getName(), inside.getComponent().getClassName());
        assertEquals("12951", inside.getStringExtra(Constant.trainNumber));
        // Source and destination come from the train's from and to fields, not from a search form.
        assertEquals("NDLS", inside.getStringExtra(Constant.source));
        assertEquals("KOTA", inside.getStringExtra(Constant.dest));
    }

    @Test
    public void betweenStationsListShowsTrains() {
        Constant.trainBeetwenSationsArraylist = oneTrain();
        TrainBeetwenSationsResponse list = Robolectric.buildActivity(TrainBeetwenSationsResponse.class, DATE)
                .setup().get();
        assertEquals("20-12-2026", list.txtDate.getText().toString());
        // Exact layout: number and name, a newline, then each station code with its time, joined
        // by " - ".
        assertEquals("12951 Rajdhani\nNDLS 16:55 - KOTA 21:40", firstRow(list.recyclerView).getText().toString());
    }
}
