/*
 * Holds one carpool trip as three strings: state, type and id. The constructor sets all three, and
 * each can be replaced later through its setter. No field is checked, so any of them may be null
 * or empty.
 */
package com.torviza.carpooltravel.model;

public class CarpoolTrip {

    private String state;
    private String type;
    private String id;

    public CarpoolTrip(String state, String type, String id) {
        this.state = state;
        this.type = type;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }
}
