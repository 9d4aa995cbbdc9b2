// Stand-in for the Mapbox Java SDK 6.x directions models (com.mapbox.api.directions.v5) written for this project.
package com.mapbox.api.directions.v5.models;

import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What a route is asked for: the points to pass, the profile, the geometry format, whether with steps. */
public final class RouteOptions {
    private final List<Point> coordinates;
    private final String profile;
    private final String geometries;
    private final Boolean steps;

    private RouteOptions(Builder builder) {
        coordinates = Collections.unmodifiableList(new ArrayList<>(builder.coordinates));
        profile = builder.profile;
        geometries = builder.geometries;
        steps = builder.steps;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<Point> coordinatesList() {
        return coordinates;
    }

    public String profile() {
        return profile;
    }

    public String geometries() {
        return geometries;
    }

    public Boolean steps() {
        return steps;
    }

    public static final class Builder {
        private List<Point> coordinates = new ArrayList<>();
        private String profile;
        private String geometries;
        private Boolean steps;

        public Builder coordinatesList(List<Point> coordinates) {
            this.coordinates = coordinates;
            return this;
        }

        public Builder profile(String profile) {
            this.profile = profile;
            return this;
        }

        public Builder geometries(String geometries) {
            this.geometries = geometries;
            return this;
        }

        public Builder steps(Boolean steps) {
            this.steps = steps;
            return this;
        }

        /**
         * No option is checked here, whereas the Mapbox builder throws on build when a required
         * one, such as the coordinates or the profile, is unset.
         */
        public RouteOptions build() {
            return new RouteOptions(this);
        }
    }
}
