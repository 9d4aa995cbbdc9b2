// Stand-in for the Mapbox Java SDK 6.x directions models (com.mapbox.api.directions.v5) written for this project.
package com.mapbox.api.directions.v5.models;

/** One step of a leg, with its geometry as an encoded polyline. */
public final class LegStep {
    private final String geometry;

    public LegStep(String geometry) {
        this.geometry = geometry;
    }

    public String geometry() {
        return geometry;
    }
}
