/*
 * Holds one activity track as separate lists of per-sample values: coordinates, distances, heart
 * rate, power, speed, temperature, timestamps, vertical speed, altitude, cadence and calories.
 * Callers read the lists through getters and append to them directly, or swap whole lists through
 * setters. Nothing here checks that the lists have equal lengths or that entries at the same index
 * match.
 */
package com.melnevel.blelib.bean;

import com.melnevel.fitwrapper.Point;

import java.util.ArrayList;
import java.util.List;

public class WaypointArray {
    /**
     * Three fields are filled here and the others in the constructor, so a new object starts with
     * every list empty rather than null.
     */
    private List<Point> coords = new ArrayList<>();
    private List<Float> distances;

    private List<Short> heartRate;

    private List<Integer> power;

    private List<Float> speed;

    private List<Byte> temperature;

    private List<Long> times;

    private List<Float> verticalSpeed;

    private List<Float> altitudes = new ArrayList<>();

    private List<Short> cadence = new ArrayList<>();

    private List<Integer> calorie = new ArrayList<>();

    /**
     * Assigns coords again, replacing the list created at declaration with another empty one.
     */
    public WaypointArray() {
        coords = new ArrayList<>();
        distances = new ArrayList<>();
        heartRate = new ArrayList<>();
        power = new ArrayList<>();
        speed = new ArrayList<>();
        temperature = new ArrayList<>();
        times = new ArrayList<>();
        verticalSpeed = new ArrayList<>();
    }

    /**
     * Each getter returns the stored list itself, so adding to or clearing it changes this object.
     */
    public List<Float> getAltitudes() {
        return altitudes;
    }

    public List<Short> getCadence() {
        return cadence;
    }

    public List<Integer> getCalorie() {
        return calorie;
    }

    public List<Point> getCoords() {
        return coords;
    }

    public List<Float> getDistances() {
        return distances;
    }

    public List<Short> getHeartRate() {
        return heartRate;
    }

    public List<Integer> getPower() {
        return power;
    }

    public List<Float> getSpeed() {
        return speed;
    }

    public List<Byte> getTemperature() {
        return temperature;
    }

    public List<Long> getTimes() {
        return times;
    }

    public List<Float> getVerticalSpeed() {
        return verticalSpeed;
    }

    /**
     * Each setter keeps the caller's list reference as given; passing null makes the matching
     * getter return null.
     */
    public void setAltitudes(List<Float> altitudes) {
        this.altitudes = altitudes;
    }

    public void setCadence(List<Short> cadence) {
        this.cadence = cadence;
    }

    public void setCalorie(List<Integer> calorie) {
        this.calorie = calorie;
    }

    public void setCoords(List<Point> coords) {
        this.coords = coords;
    }

    public void setDistances(List<Float> distances) {
        this.distances = distances;
    }

    public void setHeartRate(List<Short> heartRate) {
        this.heartRate = heartRate;
    }

    public void setPower(List<Integer> power) {
        this.power = power;
    }

    public void setSpeed(List<Float> speed) {
        this.speed = speed;
    }

    public void setTemperature(List<Byte> temperature) {
        this.temperature = temperature;
    }

    public void setTimes(List<Long> times) {
        this.times = times;
    }

    public void setVerticalSpeed(List<Float> verticalSpeed) {
        this.verticalSpeed = verticalSpeed;
    }


}
