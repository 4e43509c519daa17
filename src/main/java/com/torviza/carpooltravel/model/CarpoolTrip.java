package com.torviza.carpooltravel.model;

/**
 * Plain mutable holder. All three fields can be replaced after construction, and none is checked
 * for null or format.
 */
public class CarpoolTrip {

    private String from;
    private String to;
    private String date;

    public CarpoolTrip(String from, String to, String date) {
        this.from = from;
        this.to = to;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
