/*
 * Holds the latitude and longitude of a picked point as doubles. They are set once in the
 * constructor and only read after that.
 */
package com.dramenex.agent.event;

/**
 * A location picked on the map.
 */
public class ChooseLocationEvent {

    private double latitude;
    private double longitude;

    public ChooseLocationEvent(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
