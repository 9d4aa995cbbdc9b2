// Stand-in for the Mapbox Java SDK 6.x directions models (com.mapbox.api.directions.v5) written for this project.
package com.mapbox.api.directions.v5.models;

import java.util.List;

/** The part of a route between two waypoints, as its steps. */
public final class RouteLeg {
    private final List<LegStep> steps;

    public RouteLeg(List<LegStep> steps) {
        this.steps = steps;
    }

    public List<LegStep> steps() {
        return steps;
    }
}
