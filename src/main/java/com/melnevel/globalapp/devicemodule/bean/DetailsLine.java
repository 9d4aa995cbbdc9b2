/*
 * Read-only holder for a route's detail: a LineSummary header, a two-dimensional coordinate array
 * and an altitude array. No constructor or setter assigns these fields, so they stay null unless
 * something writes the fields directly, for example by reflection.
 */
package com.melnevel.globalapp.devicemodule.bean;

import java.util.Arrays;

public class DetailsLine {
    private LineSummary Summary;
    private double[][] Coords;
    private int[] Altitude;

    public int[] getAltitude() {
        return Altitude;
    }

    public double[][] getCoords() {
        return Coords;
    }

    public LineSummary getSummary() {
        return Summary;
    }

    @Override
    public String toString() {
        // Summary prints through LineSummary.toString, and each array prints through
        // Arrays.toString, which gives null for a null array.
        return "DetailsLine{" +
                "Summary=" + Summary +
                ", Coords=" + Arrays.toString(Coords) +
                ", Altitude=" + Arrays.toString(Altitude) +
                '}';
    }
}
