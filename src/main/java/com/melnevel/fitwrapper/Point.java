/*
 * Holds one latitude and longitude pair, set once by the constructor and only read through the two
 * getters.
 */
package com.melnevel.fitwrapper;

/**
 * One track coordinate in degrees.
 */
public class Point {
    private double lat;
    private double lon;

    public Point(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
