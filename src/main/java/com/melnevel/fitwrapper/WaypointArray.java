/*
 * Holds per-sample series for an activity as separate lists: coordinates, distance, altitude,
 * heart rate, cadence, speed, vertical speed, power, temperature, time, calories, left and right
 * power-phase and PCO values, and step and stance measures. Every list starts as an empty
 * ArrayList, some through field initializers and the rest through the constructor. Nothing keeps
 * the lists the same length or aligned by index, so a caller recording a sample must append to
 * each relevant list itself.
 */
package com.melnevel.fitwrapper;

import java.util.ArrayList;
import java.util.List;

public class WaypointArray {
    /**
     * coords gets an empty list here and again in the constructor; altitudes, cadence and calorie
     * get their only empty list from these initializers.
     */
    private List<Point> coords = new ArrayList<>();
    private List<Float> distances;
    /**
     * The lists hold boxed values and ArrayList accepts null, so a missing reading can be stored
     * as null; a reader must then check before unboxing.
     */
    private List<Float> altitudes = new ArrayList<>();
    private List<Short> heartRate;
    private List<Short> cadence = new ArrayList<>();
    private List<Float> speed;
    private List<Float> verticalSpeed;
    private List<Integer> power;
    private List<Byte> temperature;
    private List<Long> times;
    private List<Integer> calorie = new ArrayList<>();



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
        // Getters return the live list, not a copy, so adding to the result changes this object.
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
     * Setters replace the list reference outright. Passing null makes the matching getter return
     * null, and a list passed in becomes shared with the caller.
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
    // 左右

    public List<Float> leftPowerPhaseStart;

    /**
     * These lists are public fields, so any code can read, replace or null them directly; of the
     * public lists, only the step and stance ones also have getters and setters.
     */
    public List<Float> leftPowerPhaseEnd;

    public List<Float> rightPowerPhaseStart;

    public List<Float> rightPowerPhaseEnd;

    public List<Float> leftPowerPhaseStartPeak;

    public List<Float> leftPowerPhaseEndPeak;

    public List<Float> rightPowerPhaseStartPeak;

    public List<Float> rightPowerPhaseEndPeak;


    /**
     * leftPCO and rightPCO hold Integer values, unlike the Float power-phase lists, and have no
     * getter or setter.
     */
    public List<Integer> leftPCO;

    public List<Integer> rightPCO;


    public List<Float> stepLength;

    public List<Float> verticalRatio;

    public List<Float> verticalOscillation;

    public List<Float> stanceTimeBalance;

    public List<Float> stanceTime;

    /**
     * Returns whatever list the public field currently holds, which other code may have replaced
     * directly.
     */
    public List<Float> getStanceTime() {
        return stanceTime;
    }

    public List<Float> getStanceTimeBalance() {
        return stanceTimeBalance;
    }

    public List<Float> getStepLength() {
        return stepLength;
    }

    public List<Float> getVerticalOscillation() {
        return verticalOscillation;
    }

    public List<Float> getVerticalRatio() {
        return verticalRatio;
    }

    public void setStanceTime(List<Float> stanceTime) {
        this.stanceTime = stanceTime;
    }

    public void setStanceTimeBalance(List<Float> stanceTimeBalance) {
        this.stanceTimeBalance = stanceTimeBalance;
    }

    public void setStepLength(List<Float> stepLength) {
        this.stepLength = stepLength;
    }

    public void setVerticalOscillation(List<Float> verticalOscillation) {
        this.verticalOscillation = verticalOscillation;
    }

    public void setVerticalRatio(List<Float> verticalRatio) {
        this.verticalRatio = verticalRatio;
    }

    /**
     * Creates an empty list for every field that its initializer does not cover, so right after
     * construction no getter returns null.
     */
    public WaypointArray() {
        this.coords = new ArrayList<>();
        this.distances = new ArrayList<>();
        this.heartRate = new ArrayList<>();
        this.power = new ArrayList<>();
        this.speed = new ArrayList<>();
        this.temperature = new ArrayList<>();
        this.times = new ArrayList<>();
        this.verticalSpeed = new ArrayList<>();

        // The eight power-phase lists are created separately; nothing ties a start entry to its
        // end or peak entry.
        this.leftPowerPhaseStart = new ArrayList<>();

        this.leftPowerPhaseEnd = new ArrayList<>();

         this.rightPowerPhaseStart = new ArrayList<>();

         this.rightPowerPhaseEnd = new ArrayList<>();

         this.leftPowerPhaseStartPeak = new ArrayList<>();

         this.leftPowerPhaseEndPeak = new ArrayList<>();

         this.rightPowerPhaseStartPeak = new ArrayList<>();

        this.rightPowerPhaseEndPeak = new ArrayList<>();


         this.leftPCO = new ArrayList<>();

         this.rightPCO = new ArrayList<>();


        // A series with no readings stays an empty list, not null.
        this.stepLength = new ArrayList<>();

        this.verticalRatio = new ArrayList<>();

         this.verticalOscillation= new ArrayList<>();

         this.stanceTimeBalance= new ArrayList<>();

         this.stanceTime = new ArrayList<>();

    }

}
