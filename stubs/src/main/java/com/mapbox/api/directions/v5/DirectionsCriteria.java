// Stand-in for the Mapbox Java SDK 6.x directions models (com.mapbox.api.directions.v5) written for this project.
package com.mapbox.api.directions.v5;

/** The values of the directions API's options. */
public final class DirectionsCriteria {
    public static final String PROFILE_DRIVING = "driving";
    public static final String PROFILE_WALKING = "walking";
    public static final String PROFILE_CYCLING = "cycling";

    /** Geometries as polylines with a precision of 6 decimals. */
    public static final String GEOMETRY_POLYLINE6 = "polyline6";

    private DirectionsCriteria() {
    }
}
