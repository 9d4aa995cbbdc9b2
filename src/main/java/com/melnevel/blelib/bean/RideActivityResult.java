/*
 * Holds one ride's summary figures as plain mutable values: timing, distance, power, position,
 * heart rate, cadence, altitude, temperature, speed, grade and vertical-speed statistics. Callers
 * fill an instance through the setters and later read the same values back through the getters. No
 * method computes, converts or checks anything, so each getter returns exactly what its setter
 * last stored. Fields start at zero and no field depends on another, so setters can be called in
 * any order and any subset can be left unset.
 */
package com.melnevel.blelib.bean;

/**
 * Relies on the implicit no-argument constructor, so a new instance reports 0 for every statistic
 * until the matching setter runs. A getter cannot tell an unset value from a real zero.
 */
public class RideActivityResult {


    /**
     * Start time
     */
    private long startTime;
    /**
     * Track distance
     */
    private int trackDistance;
    /**
     * Total elapsed time
     */
    private int totalElapsedTime;
    /**
     * Total timer time
     */
    private int totalTimerTime;
    /**
     * Total moving time
     */
    private int totalMovingTime;
    /**
     * Total distance
     */
    private int totalDistance;
    /**
     * Average power
     */
    private int avgPower;
    /**
     * Maximum power
     */
    private int maxPower;

    /**
     * Start point latitude
     */
    private int startPostionLat;
    /**
     * Start point longitude
     */
    private int startPostionLong;
    /**
     * These four coordinates get no conversion here: whatever int the caller passes, including
     * negatives, is stored and returned unchanged, like the start position fields above.
     */
    private int swcLat;
    private int swcLong;
    private int necLat;
    private int necLong;

    /**
     * Total calories
     */
    private int totalCalories;
    /**
     * Average speed
     */
    private float avgSpeed;
    /**
     * Maximum speed
     */
    private float maxSpeed;
    /**
     * Average heart rate
     */
    private short avgHeartRate;
    /**
     * Maximum heart rate
     */
    private short maxHeartRate;
    /**
     * Average cadence
     */
    private short avgCadence;
    /**
     * Maximum cadence
     */
    private short maxCadence;
    /**
     * Average altitude
     */
    private float avgAltitude;
    /**
     * Maximum altitude
     */
    private float maxAltitude;
    /**
     * Cumulative ascent
     */
    private int totalAscent;
    /**
     * Cumulative descent
     */
    private int totalDescent;
    /**
     * Average temperature
     */
    private byte avgTemperature;
    /**
     * Maximum temperature
     */
    private byte maxTemperature;
    /**
     * Enhanced average altitude
     */
    private float enhancedAvgAltitude;
    /**
     * Enhanced maximum altitude
     */
    private float enhancedMaxAltitude;
    /**
     * Enhanced minimum altitude
     */
    private float enhancedMinAltitude;
    /**
     * Enhanced average speed
     */
    private float enhancedAvgSpeed;
    /**
     * Enhanced maximum speed
     */
    private float enhancedMaxSpeed;


    /**
     * These grade and vertical-speed fields, and minAltitude below, are floats with no stated
     * range. Negative grades and any other values are stored as given, since none of the setters
     * clamp or validate.
     */
    private float avgGrade;
    private float avgPosGrade;
    private float avgNegGrade;
    private float maxPosGrade;
    private float maxNegGrade;
    private float avgPosVerticalSpeed;
    private float avgNegVerticalSpeed;
    private float maxPosVerticalSpeed;
    private float maxNegVerticalSpeed;
    /**
     * Kept apart from enhancedMinAltitude: setting one leaves the other at its previous value, so
     * a reader wanting both must set both.
     */
    private float minAltitude;

    /**
     * Getters for the block above each return their field directly with no derived math, so
     * avgGrade is not recomputed from avgPosGrade and avgNegGrade.
     */
    public float getAvgGrade() {
        return avgGrade;
    }

    public float getAvgPosGrade() {
        return avgPosGrade;
    }

    public float getAvgNegGrade() {
        return avgNegGrade;
    }

    public float getMaxPosGrade() {
        return maxPosGrade;
    }

    public float getMaxNegGrade() {
        return maxNegGrade;
    }

    public float getAvgPosVerticalSpeed() {
        return avgPosVerticalSpeed;
    }

    public float getAvgNegVerticalSpeed() {
        return avgNegVerticalSpeed;
    }

    public float getMaxPosVerticalSpeed() {
        return maxPosVerticalSpeed;
    }

    public float getMaxNegVerticalSpeed() {
        return maxNegVerticalSpeed;
    }

    public float getMinAltitude() {
        return minAltitude;
    }

    /**
     * Each setter below overwrites one field and touches nothing else. Calling it twice keeps only
     * the last value, and no setter updates a related average or maximum.
     */
    public void setAvgGrade(final float avgGrade) {
        this.avgGrade = avgGrade;
    }

    public void setAvgPosGrade(final float avgPosGrade) {
        this.avgPosGrade = avgPosGrade;
    }

    public void setAvgNegGrade(final float avgNegGrade) {
        this.avgNegGrade = avgNegGrade;
    }

    public void setMaxPosGrade(final float maxPosGrade) {
        this.maxPosGrade = maxPosGrade;
    }

    public void setMaxNegGrade(final float maxNegGrade) {
        this.maxNegGrade = maxNegGrade;
    }

    public void setAvgPosVerticalSpeed(final float avgPosVerticalSpeed) {
        this.avgPosVerticalSpeed = avgPosVerticalSpeed;
    }

    public void setAvgNegVerticalSpeed(final float avgNegVerticalSpeed) {
        this.avgNegVerticalSpeed = avgNegVerticalSpeed;
    }

    public void setMaxPosVerticalSpeed(final float maxPosVerticalSpeed) {
        this.maxPosVerticalSpeed = maxPosVerticalSpeed;
    }

    public void setMaxNegVerticalSpeed(final float maxNegVerticalSpeed) {
        this.maxNegVerticalSpeed = maxNegVerticalSpeed;
    }

    public void setMinAltitude(final float minAltitude) {
        this.minAltitude = minAltitude;
    }

    /**
     * startTime is the only long field; this class does not fix its unit and only carries the
     * number through.
     */
    public long getStartTime() {
        return startTime;
    }

    public int getTrackDistance() {
        return trackDistance;
    }

    public int getTotalElapsedTime() {
        return totalElapsedTime;
    }

    public int getTotalTimerTime() {
        return totalTimerTime;
    }

    public int getTotalMovingTime() {
        return totalMovingTime;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public int getAvgPower() {
        return avgPower;
    }

    public int getMaxPower() {
        return maxPower;
    }

    /**
     * Returns the raw int as stored; any scaling into degrees must happen in the caller.
     */
    public int getStartPostionLat() {
        return startPostionLat;
    }

    public int getStartPostionLong() {
        return startPostionLong;
    }

    public int getSwcLat() {
        return swcLat;
    }

    public int getSwcLong() {
        return swcLong;
    }

    public int getNecLat() {
        return necLat;
    }

    public int getNecLong() {
        return necLong;
    }

    public int getTotalCalories() {
        return totalCalories;
    }

    public float getAvgSpeed() {
        return avgSpeed;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    /**
     * Heart rate and cadence are Java shorts, so values read back lie between -32768 and 32767.
     */
    public short getAvgHeartRate() {
        return avgHeartRate;
    }

    public short getMaxHeartRate() {
        return maxHeartRate;
    }

    public short getAvgCadence() {
        return avgCadence;
    }

    public short getMaxCadence() {
        return maxCadence;
    }

    public float getAvgAltitude() {
        return avgAltitude;
    }

    public float getMaxAltitude() {
        return maxAltitude;
    }

    public int getTotalAscent() {
        return totalAscent;
    }

    public int getTotalDescent() {
        return totalDescent;
    }

    /**
     * Temperatures are signed bytes, so only -128 to 127 come back. A caller that casts an int to
     * byte wraps larger numbers, e.g. (byte) 200 becomes 200 - 256 = -56.
     */
    public byte getAvgTemperature() {
        return avgTemperature;
    }

    public byte getMaxTemperature() {
        return maxTemperature;
    }

    /**
     * Enhanced altitude and speed getters read only their own fields. They never fall back to
     * avgAltitude, maxAltitude, avgSpeed or maxSpeed when an enhanced value is still 0.
     */
    public float getEnhancedAvgAltitude() {
        return enhancedAvgAltitude;
    }

    public float getEnhancedMaxAltitude() {
        return enhancedMaxAltitude;
    }

    public float getEnhancedMinAltitude() {
        return enhancedMinAltitude;
    }

    public float getEnhancedAvgSpeed() {
        return enhancedAvgSpeed;
    }

    public float getEnhancedMaxSpeed() {
        return enhancedMaxSpeed;
    }


    /**
     * Stores the long as given, with no check that it agrees with the elapsed, timer or moving
     * times.
     */
    public void setStartTime(final long startTime) {
        this.startTime = startTime;
    }

    public void setTrackDistance(final int trackDistance) {
        this.trackDistance = trackDistance;
    }

    public void setTotalElapsedTime(final int totalElapsedTime) {
        this.totalElapsedTime = totalElapsedTime;
    }

    public void setTotalTimerTime(final int totalTimerTime) {
        this.totalTimerTime = totalTimerTime;
    }

    public void setTotalMovingTime(final int totalMovingTime) {
        this.totalMovingTime = totalMovingTime;
    }

    /**
     * totalDistance and trackDistance are independent fields; setting one does not change the
     * other.
     */
    public void setTotalDistance(final int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setAvgPower(final int avgPower) {
        this.avgPower = avgPower;
    }

    public void setMaxPower(final int maxPower) {
        this.maxPower = maxPower;
    }

    /**
     * Latitude and longitude are set independently, so a half-set position leaves the other
     * coordinate at 0.
     */
    public void setStartPostionLat(final int startPostionLat) {
        this.startPostionLat = startPostionLat;
    }

    public void setStartPostionLong(final int startPostionLong) {
        this.startPostionLong = startPostionLong;
    }

    public void setSwcLat(final int swcLat) {
        this.swcLat = swcLat;
    }

    public void setSwcLong(final int swcLong) {
        this.swcLong = swcLong;
    }

    public void setNecLat(final int necLat) {
        this.necLat = necLat;
    }

    public void setNecLong(final int necLong) {
        this.necLong = necLong;
    }

    public void setTotalCalories(final int totalCalories) {
        this.totalCalories = totalCalories;
    }

    public void setAvgSpeed(final float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setMaxSpeed(final float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    /**
     * The short parameter forces callers holding an int to cast. The cast keeps only the low 16
     * bits, so an out-of-range int arrives wrapped rather than rejected.
     */
    public void setAvgHeartRate(final short avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public void setMaxHeartRate(final short maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setAvgCadence(final short avgCadence) {
        this.avgCadence = avgCadence;
    }

    public void setMaxCadence(final short maxCadence) {
        this.maxCadence = maxCadence;
    }

    public void setAvgAltitude(final float avgAltitude) {
        this.avgAltitude = avgAltitude;
    }

    public void setMaxAltitude(final float maxAltitude) {
        this.maxAltitude = maxAltitude;
    }

    public void setTotalAscent(final int totalAscent) {
        this.totalAscent = totalAscent;
    }

    public void setTotalDescent(final int totalDescent) {
        this.totalDescent = totalDescent;
    }

    /**
     * Both temperature setters take a byte, the narrowest type in this class; the narrowing cast
     * happens at the call site, not here.
     */
    public void setAvgTemperature(final byte avgTemperature) {
        this.avgTemperature = avgTemperature;
    }

    public void setMaxTemperature(final byte maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    /**
     * Pairs with setAvgAltitude but writes only the enhanced field.
     */
    public void setEnhancedAvgAltitude(final float enhancedAvgAltitude) {
        this.enhancedAvgAltitude = enhancedAvgAltitude;
    }

    public void setEnhancedMaxAltitude(final float enhancedMaxAltitude) {
        this.enhancedMaxAltitude = enhancedMaxAltitude;
    }

    public void setEnhancedMinAltitude(final float enhancedMinAltitude) {
        this.enhancedMinAltitude = enhancedMinAltitude;
    }

    public void setEnhancedAvgSpeed(final float enhancedAvgSpeed) {
        this.enhancedAvgSpeed = enhancedAvgSpeed;
    }

    /**
     * Like the rest, this last setter only assigns, so the class keeps no invariants between its
     * fields.
     */
    public void setEnhancedMaxSpeed(final float enhancedMaxSpeed) {
        this.enhancedMaxSpeed = enhancedMaxSpeed;
    }
}
