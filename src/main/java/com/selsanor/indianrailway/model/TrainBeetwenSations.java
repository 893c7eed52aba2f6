package com.selsanor.indianrailway.model;

import java.util.ArrayList;

/**
 * The between answer: the trains that run from the source to the destination on the date.
 */
public class TrainBeetwenSations {
    private String response_code;
    private ArrayList<Train> trains;

    public String getResponse_code() {
        return response_code;
    }

    public ArrayList<Train> getTrains() {
        return trains;
    }

    /**
     * A train with the station codes it was found for and its times there.
     */
    public static class Train {
        private String number;
        private String name;
        private String from;
        private String to;
        private String departure;
        private String arrival;

        public String getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public String getDeparture() {
            return departure;
        }

        public String getArrival() {
            return arrival;
        }
    }
}
