package com.selsanor.indianrailway.utils;

import com.selsanor.indianrailway.model.SeatAvalibilityInside;
import com.selsanor.indianrailway.model.TrainBeetwenSations;

import java.util.ArrayList;

public class Constant {
    // The railway API; on this machine the stand-in in stubs/server serves it.
    public static String baseURL = "http://localhost:8080/";
    // Preference key of the API key.
    public static final String apiKeyUrl = "apiKey";

    // Intent extra keys.
    public static final String trainNumber = "trainNumber";
    public static final String source = "source";
    public static final String dest = "dest";
    public static final String date = "date";
    public static final String trainBetweenStations = "trainBetweenStations";

    // Search results, filled before the screen that shows them starts.
    public static ArrayList<TrainBeetwenSations.Train> seatAvalabitityArrayList = new ArrayList<>();
    public static ArrayList<TrainBeetwenSations.Train> trainBeetwenSationsArraylist = new ArrayList<>();
    public static ArrayList<SeatAvalibilityInside> seatAvalibilityInsideArrayList = new ArrayList<>();
}
