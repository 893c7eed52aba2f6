package com.selsanor.indianrailway.model;

/**
 * The check-seat answer: one train's seat status for a date, class and quota.
 */
public class SeatAvalibilityInside {
    private String response_code;
    private String date;
    private String pref;
    private String quota;
    private String status;

    public String getResponse_code() {
        return response_code;
    }

    public String getDate() {
        return date;
    }

    public String getPref() {
        return pref;
    }

    public String getQuota() {
        return quota;
    }

    public String getStatus() {
        return status;
    }
}
