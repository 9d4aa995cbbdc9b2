// Stand-in for the Mapbox Java SDK 6.x directions models (com.mapbox.api.directions.v5) written for this project.
package com.mapbox.api.directions.v5.models;

import java.util.List;

/** A route: its length in metres and its legs (one between each two waypoints). */
public final class DirectionsRoute {
    private final Double distance;
    private final List<RouteLeg> legs;

    public DirectionsRoute(Double distance, List<RouteLeg> legs) {
        this.distance = distance;
        this.legs = legs;
    }

    public Double distance() {
        return distance;
    }

    public List<RouteLeg> legs() {
        return legs;
    }
}
