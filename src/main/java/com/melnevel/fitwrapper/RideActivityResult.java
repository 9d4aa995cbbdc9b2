/*
 * A mutable summary of one ride: totals, averages, maxima and minima for speed, altitude, heart
 * rate, cadence, power, grade, vertical speed and temperature. It also holds a start time, a start
 * position and the integer coordinate pairs swc and nec. Each field has one getter and one setter
 * that store and return it unchanged. Nothing validates values or derives one field from another,
 * so the plain and enhanced variants, or totalDistance and trackDistance, can disagree. Every
 * field is 0 until set, so an unset value reads the same as a measured zero.
 */
package com.melnevel.fitwrapper;

public class RideActivityResult {

    /**
     * The enhanced speed and altitude floats are kept apart from avgSpeed, maxSpeed and the plain
     * altitude fields; nothing copies one into the other.
     */
    private float enhancedAvgSpeed;

    private float enhancedMaxSpeed;

    private float enhancedMaxAltitude;

    private float enhancedMinAltitude;

    private float enhancedAvgAltitude;

    /**
     * An integer coordinate as stored, not degrees. FitUtil.getRealCoordinate turns such a value
     * into degrees by multiplying by 180/2^31, so -1073741824 becomes -90.0.
     */
    private int startPostionLat;

    private int startPostionLong;

    private int totalCalories;

    private float avgSpeed;

    private float maxSpeed;

    private int totalAscent;

    private int totalDescent;

    /**
     * A byte holds only -128 to 127, and a wider reading cast to byte wraps, so (byte) 200 is
     * stored as -56.
     */
    private byte avgTemperature;

    private byte maxTemperature;

    /**
     * Elapsed, timer and moving time are independent ints; no ordering between them is enforced,
     * so elapsed time can be smaller than timer time if a caller sets it so.
     */
    private int totalElapsedTime;

    private int totalTimerTime;

    private int totalDistance;

    private int totalMovingTime;

    /**
     * Heart rate and cadence are shorts with a range of -32768 to 32767; minHeartRate, declared
     * further down, is a short as well.
     */
    private short avgHeartRate;

    private short maxHeartRate;

    private short avgCadence;

    private short maxCadence;

    private int avgPower;

    private int maxPower;

    private float minAltitude;

    /**
     * The grade fields are signed floats. Nothing checks that avgNegGrade or maxNegGrade are
     * negative, or that the positive-grade fields are not.
     */
    private float avgGrade;

    private float avgPosGrade;

    private float avgNegGrade;

    private float maxPosGrade;

    private float maxNegGrade;

    /**
     * The same holds for the vertical speed fields: the sign of each value is whatever the setter
     * was given.
     */
    private float avgPosVerticalSpeed;

    private float avgNegVerticalSpeed;

    private float maxPosVerticalSpeed;

    private float maxNegVerticalSpeed;

    /**
     * A long, unlike the int durations above; FitUtil.getDateFromFit accepts such a long and reads
     * it as seconds.
     */
    private long startTime;

    private short minHeartRate;

    /**
     * avgAltitude, maxAltitude and minAltitude are declared apart from one another and are
     * independent of the enhanced altitude fields.
     */
    private float avgAltitude;

    private float maxAltitude;

    /**
     * swcLat/swcLong and necLat/necLong are int coordinate pairs in the same integer form as the
     * start position; nothing checks one pair against the other.
     */
    private int swcLat;

    private int swcLong;

    private int necLat;

    private int necLong;

    /**
     * Set independently of totalDistance.
     */
    private int trackDistance;

    public float getAvgAltitude() {
        // Getters return primitive values, so a value a caller already holds does not change when
        // a setter runs later.
        return avgAltitude;
    }

    public short getAvgCadence() {
        return avgCadence;
    }

    public float getAvgGrade() {
        return avgGrade;
    }

    public short getAvgHeartRate() {
        return avgHeartRate;
    }

    public float getAvgNegGrade() {
        return avgNegGrade;
    }

    public float getAvgNegVerticalSpeed() {
        return avgNegVerticalSpeed;
    }

    public float getAvgPosGrade() {
        return avgPosGrade;
    }

    public float getAvgPosVerticalSpeed() {
        return avgPosVerticalSpeed;
    }

    public int getAvgPower() {
        return avgPower;
    }

    public float getAvgSpeed() {
        return avgSpeed;
    }

    public byte getAvgTemperature() {
        // Widening the returned byte to int keeps its sign, so a stored -56 reads back as -56, not
        // 200.
        return avgTemperature;
    }

    public float getEnhancedAvgAltitude() {
        return enhancedAvgAltitude;
    }

    public float getEnhancedAvgSpeed() {
        return enhancedAvgSpeed;
    }

    public float getEnhancedMaxAltitude() {
        return enhancedMaxAltitude;
    }

    public float getEnhancedMaxSpeed() {
        return enhancedMaxSpeed;
    }

    public float getEnhancedMinAltitude() {
        return enhancedMinAltitude;
    }

    public float getMaxAltitude() {
        return maxAltitude;
    }

    public short getMaxCadence() {
        return maxCadence;
    }

    public short getMaxHeartRate() {
        return maxHeartRate;
    }

    public float getMaxNegGrade() {
        return maxNegGrade;
    }

    public float getMaxNegVerticalSpeed() {
        return maxNegVerticalSpeed;
    }

    public float getMaxPosGrade() {
        return maxPosGrade;
    }

    public float getMaxPosVerticalSpeed() {
        return maxPosVerticalSpeed;
    }

    public int getMaxPower() {
        return maxPower;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public byte getMaxTemperature() {
        return maxTemperature;
    }

    public float getMinAltitude() {
        return minAltitude;
    }

    public short getMinHeartRate() {
        return minHeartRate;
    }

    public int getNecLat() {
        return necLat;
    }

    public int getNecLong() {
        return necLong;
    }

    public int getStartPostionLat() {
        // Returns 0 when unset; getRealCoordinate(0) gives 0.0, the same result it gives for
        // Integer.MAX_VALUE.
        return startPostionLat;
    }

    public int getStartPostionLong() {
        return startPostionLong;
    }

    public long getStartTime() {
        // Returns 0 if setStartTime was never called; FitUtil.getDateFromFit(0) then gives the
        // bare offset date rather than an error.
        return startTime;
    }

    public int getSwcLat() {
        return swcLat;
    }

    public int getSwcLong() {
        return swcLong;
    }

    public int getTotalAscent() {
        return totalAscent;
    }

    public int getTotalCalories() {
        return totalCalories;
    }

    public int getTotalDescent() {
        return totalDescent;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public int getTotalElapsedTime() {
        return totalElapsedTime;
    }

    public int getTotalMovingTime() {
        return totalMovingTime;
    }

    public int getTotalTimerTime() {
        return totalTimerTime;
    }

    public int getTrackDistance() {
        return trackDistance;
    }

    public void setAvgAltitude(float avgAltitude) {
        this.avgAltitude = avgAltitude;
    }

    public void setAvgCadence(short avgCadence) {
        this.avgCadence = avgCadence;
    }

    public void setAvgGrade(float avgGrade) {
        this.avgGrade = avgGrade;
    }

    public void setAvgHeartRate(short avgHeartRate) {
        // A caller holding an int must cast to short; nothing rejects negative or out-of-range
        // heart rates.
        this.avgHeartRate = avgHeartRate;
    }

    public void setAvgNegGrade(float avgNegGrade) {
        this.avgNegGrade = avgNegGrade;
    }

    public void setAvgNegVerticalSpeed(float avgNegVerticalSpeed) {
        this.avgNegVerticalSpeed = avgNegVerticalSpeed;
    }

    public void setAvgPosGrade(float avgPosGrade) {
        this.avgPosGrade = avgPosGrade;
    }

    public void setAvgPosVerticalSpeed(float avgPosVerticalSpeed) {
        this.avgPosVerticalSpeed = avgPosVerticalSpeed;
    }

    public void setAvgPower(int avgPower) {
        this.avgPower = avgPower;
    }

    public void setAvgSpeed(float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setAvgTemperature(byte avgTemperature) {
        // A caller holding an int must cast to byte; values outside -128 to 127 wrap silently
        // instead of failing.
        this.avgTemperature = avgTemperature;
    }

    public void setEnhancedAvgAltitude(float enhancedAvgAltitude) {
        this.enhancedAvgAltitude = enhancedAvgAltitude;
    }

    public void setEnhancedAvgSpeed(float enhancedAvgSpeed) {
        this.enhancedAvgSpeed = enhancedAvgSpeed;
    }

    public void setEnhancedMaxAltitude(float enhancedMaxAltitude) {
        this.enhancedMaxAltitude = enhancedMaxAltitude;
    }

    public void setEnhancedMaxSpeed(float enhancedMaxSpeed) {
        this.enhancedMaxSpeed = enhancedMaxSpeed;
    }

    public void setEnhancedMinAltitude(float enhancedMinAltitude) {
        this.enhancedMinAltitude = enhancedMinAltitude;
    }

    public void setMaxAltitude(float maxAltitude) {
        this.maxAltitude = maxAltitude;
    }

    public void setMaxCadence(short maxCadence) {
        this.maxCadence = maxCadence;
    }

    public void setMaxHeartRate(short maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMaxNegGrade(float maxNegGrade) {
        this.maxNegGrade = maxNegGrade;
    }

    public void setMaxNegVerticalSpeed(float maxNegVerticalSpeed) {
        this.maxNegVerticalSpeed = maxNegVerticalSpeed;
    }

    public void setMaxPosGrade(float maxPosGrade) {
        this.maxPosGrade = maxPosGrade;
    }

    public void setMaxPosVerticalSpeed(float maxPosVerticalSpeed) {
        this.maxPosVerticalSpeed = maxPosVerticalSpeed;
    }

    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMaxTemperature(byte maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public void setMinAltitude(float minAltitude) {
        this.minAltitude = minAltitude;
    }

    public void setMinHeartRate(short minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public void setNecLat(int necLat) {
        this.necLat = necLat;
    }

    public void setNecLong(int necLong) {
        this.necLong = necLong;
    }

    public void setStartPostionLat(int startPostionLat) {
        this.startPostionLat = startPostionLat;
    }

    public void setStartPostionLong(int startPostionLong) {
        this.startPostionLong = startPostionLong;
    }

    public void setStartTime(long startTime) {
        // No check ties startTime to totalElapsedTime or to any other field.
        this.startTime = startTime;
    }

    public void setSwcLat(int swcLat) {
        this.swcLat = swcLat;
    }

    public void setSwcLong(int swcLong) {
        this.swcLong = swcLong;
    }

    public void setTotalAscent(int totalAscent) {
        this.totalAscent = totalAscent;
    }

    public void setTotalCalories(int totalCalories) {
        this.totalCalories = totalCalories;
    }

    public void setTotalDescent(int totalDescent) {
        this.totalDescent = totalDescent;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setTotalElapsedTime(int totalElapsedTime) {
        this.totalElapsedTime = totalElapsedTime;
    }

    public void setTotalMovingTime(int totalMovingTime) {
        this.totalMovingTime = totalMovingTime;
    }

    public void setTotalTimerTime(int totalTimerTime) {
        this.totalTimerTime = totalTimerTime;
    }

    public void setTrackDistance(int trackDistance) {
        // Stored as given, even when it differs from totalDistance.
        this.trackDistance = trackDistance;
    }
}
