/*
 * Holds the summary values of one ride activity as a plain mutable object: an id, a product code,
 * start times, start, end and center positions, time and distance totals, speed, power, altitude,
 * grade, vertical-speed, heart-rate, cadence and temperature figures, and a coordinate string.
 * Values come in either all at once through the 49-argument constructor or one at a time through
 * setters, and go out only through getters. No method computes, checks or converts anything. Every
 * field is a wrapper or reference type, so each one may be null, and no rule ties one field to
 * another.
 */
package com.melnevel.globalapp.bean;

import java.util.Date;

public class RideActivityBean {
    /**
     * Null until it is set. Nothing here checks whether an id is unique or positive.
     */
    private Long id;
    private Integer product;
    /**
     * The Date is stored as the same object the caller passes in, and the getter hands that same
     * object back. Mutating either the Date you passed or the Date you got back changes this
     * bean's start time.
     */
    private Date startTime;
    /**
     * Stored apart from startTime with no link between them, so the two can disagree or one can be
     * null while the other is set.
     */
    private Long localTime;
    /**
     * Each latitude and longitude is its own field. A point can therefore be half set, with one
     * coordinate null and the other not, and no code checks range or pairing.
     */
    private Double startPostionLat;
    private Double startPostionLong;
    private Double endPostionLat;
    private Double endPostionLong;
    private Double centerPostionLat;
    private Double centerPostionLon;
    /**
     * The Integer totals top out at 2,147,483,647. Narrowing a larger long sum wraps silently:
     * (int) 2147483648L stores -2147483648.
     */
    private Integer totalElapsedTime;
    /**
     * Nothing orders the three time totals against each other. For example, a totalMovingTime
     * larger than totalElapsedTime is accepted.
     */
    private Integer totalTimerTime;
    private Integer totalDistance;
    /**
     * Kept separate from totalDistance. Neither value is derived from the other or compared with
     * it.
     */
    private Integer trackDistance;
    /**
     * The four values from necLat to swcLong are stored as given. Nothing checks their order
     * against each other or against the start, end or center points.
     */
    private Double necLat;
    private Double necLong;
    private Double swcLat;
    private Double swcLong;
    private Integer totalMovingTime;
    private Integer totalCalories;
    /**
     * The speed, altitude, grade and vertical-speed figures are floats, which hold only about
     * seven significant digits. Doubles passed in through a cast lose precision.
     */
    private Float avgSpeed;
    private Float maxSpeed;
    private Integer avgPower;
    private Integer maxPower;
    /**
     * totalAscent and totalDescent accept any int, including negative values.
     */
    private Integer totalAscent;
    private Integer totalDescent;
    /**
     * The altitude minimum, average and maximum are not checked against each other. For example,
     * minAltitude 120 with maxAltitude 80 is stored without complaint.
     */
    private Float avgAltitude;
    private Float maxAltitude;
    private Float minAltitude;
    /**
     * No code checks the sign of any grade or vertical-speed field, whatever its name says.
     */
    private Float avgGrade;
    private Float avgPosGrade;
    private Float avgNegGrade;
    private Float avgPosVerticalSpeed;
    private Float avgNegVerticalSpeed;
    private Float maxPosVerticalSpeed;
    private Float maxNegVerticalSpeed;
    /**
     * The heart-rate and cadence fields are Shorts, range -32768 to 32767. Casting an int such as
     * 40000 to short stores -25536, so convert with care.
     */
    private Short avgHeartRate;
    private Short maxHeartRate;
    private Short minHeartRate;
    private Short avgCadence;
    private Short maxCadence;
    /**
     * The temperatures are Bytes, range -128 to 127. A value outside that range must be handled
     * before the cast, because (byte) 200 stores -56.
     */
    private Byte avgTemperature;
    private Byte maxTemperature;
    /**
     * The enhanced fields are independent of avgSpeed, maxSpeed and the plain altitude fields. No
     * getter falls back from one to the other, so callers decide which set to read.
     */
    private Float enhancedAvgSpeed;
    private Float enhancedMaxSpeed;
    private Float enhancedAvgAltitude;
    private Float enhancedMaxAltitude;
    private Float enhancedMinAltitude;
    /**
     * Stored as an uninterpreted string. No code parses it, checks its format or relates it to the
     * position fields.
     */
    private String coordString;

    /**
     * Leaves all 49 fields null. Until the matching setter runs, unboxing any getter's result, as
     * in float s = getAvgSpeed(), throws NullPointerException.
     */
    public RideActivityBean() {

    }

    /**
     * Arguments are positional in field-declaration order. Many neighbours share a type, such as
     * the four Doubles from startPostionLat to endPostionLong or the Short heart-rate and cadence
     * values. Swapping two of them still compiles and silently fills the wrong fields. Pass null
     * for any value that is not known.
     */
    public RideActivityBean(Long id, Integer product, Date startTime, Long localTime, Double startPostionLat, Double startPostionLong, Double endPostionLat, Double endPostionLong, Double centerPostionLat, Double centerPostionLon, Integer totalElapsedTime, Integer totalTimerTime, Integer totalDistance, Integer trackDistance, Double necLat, Double necLong, Double swcLat, Double swcLong, Integer totalMovingTime, Integer totalCalories, Float avgSpeed, Float maxSpeed, Integer avgPower, Integer maxPower, Integer totalAscent, Integer totalDescent, Float avgAltitude, Float maxAltitude, Float minAltitude, Float avgGrade, Float avgPosGrade, Float avgNegGrade, Float avgPosVerticalSpeed, Float avgNegVerticalSpeed, Float maxPosVerticalSpeed, Float maxNegVerticalSpeed, Short avgHeartRate, Short maxHeartRate, Short minHeartRate, Short avgCadence, Short maxCadence, Byte avgTemperature, Byte maxTemperature, Float enhancedAvgSpeed, Float enhancedMaxSpeed, Float enhancedAvgAltitude, Float enhancedMaxAltitude, Float enhancedMinAltitude, String coordString) {
        this.id = id;
        this.product = product;
        this.startTime = startTime;
        this.localTime = localTime;
        this.startPostionLat = startPostionLat;
        this.startPostionLong = startPostionLong;
        this.endPostionLat = endPostionLat;
        this.endPostionLong = endPostionLong;
        this.centerPostionLat = centerPostionLat;
        this.centerPostionLon = centerPostionLon;
        this.totalElapsedTime = totalElapsedTime;
        this.totalTimerTime = totalTimerTime;
        this.totalDistance = totalDistance;
        this.trackDistance = trackDistance;
        this.necLat = necLat;
        this.necLong = necLong;
        this.swcLat = swcLat;
        this.swcLong = swcLong;
        this.totalMovingTime = totalMovingTime;
        this.totalCalories = totalCalories;
        this.avgSpeed = avgSpeed;
        this.maxSpeed = maxSpeed;
        this.avgPower = avgPower;
        this.maxPower = maxPower;
        this.totalAscent = totalAscent;
        this.totalDescent = totalDescent;
        this.avgAltitude = avgAltitude;
        this.maxAltitude = maxAltitude;
        this.minAltitude = minAltitude;
        this.avgGrade = avgGrade;
        this.avgPosGrade = avgPosGrade;
        this.avgNegGrade = avgNegGrade;
        this.avgPosVerticalSpeed = avgPosVerticalSpeed;
        this.avgNegVerticalSpeed = avgNegVerticalSpeed;
        this.maxPosVerticalSpeed = maxPosVerticalSpeed;
        this.maxNegVerticalSpeed = maxNegVerticalSpeed;
        this.avgHeartRate = avgHeartRate;
        this.maxHeartRate = maxHeartRate;
        this.minHeartRate = minHeartRate;
        this.avgCadence = avgCadence;
        this.maxCadence = maxCadence;
        this.avgTemperature = avgTemperature;
        this.maxTemperature = maxTemperature;
        this.enhancedAvgSpeed = enhancedAvgSpeed;
        this.enhancedMaxSpeed = enhancedMaxSpeed;
        this.enhancedAvgAltitude = enhancedAvgAltitude;
        this.enhancedMaxAltitude = enhancedMaxAltitude;
        this.enhancedMinAltitude = enhancedMinAltitude;
        this.coordString = coordString;
    }

    /**
     * Getters are listed alphabetically rather than in field order. Each returns the field exactly
     * as stored, including null, with no default.
     */
    public Float getAvgAltitude() {
        return avgAltitude;
    }

    public Short getAvgCadence() {
        return avgCadence;
    }

    public Float getAvgGrade() {
        return avgGrade;
    }

    public Short getAvgHeartRate() {
        return avgHeartRate;
    }

    public Float getAvgNegGrade() {
        return avgNegGrade;
    }

    public Float getAvgNegVerticalSpeed() {
        return avgNegVerticalSpeed;
    }

    public Float getAvgPosGrade() {
        return avgPosGrade;
    }

    public Float getAvgPosVerticalSpeed() {
        return avgPosVerticalSpeed;
    }

    public Integer getAvgPower() {
        return avgPower;
    }

    public Float getAvgSpeed() {
        return avgSpeed;
    }

    public Byte getAvgTemperature() {
        return avgTemperature;
    }

    public Double getCenterPostionLat() {
        return centerPostionLat;
    }

    public Double getCenterPostionLon() {
        return centerPostionLon;
    }

    /**
     * Returns the same String reference that was stored.
     */
    public String getCoordString() {
        return coordString;
    }

    public Double getEndPostionLat() {
        return endPostionLat;
    }

    public Double getEndPostionLong() {
        return endPostionLong;
    }

    public Float getEnhancedAvgAltitude() {
        return enhancedAvgAltitude;
    }

    public Float getEnhancedAvgSpeed() {
        return enhancedAvgSpeed;
    }

    public Float getEnhancedMaxAltitude() {
        return enhancedMaxAltitude;
    }

    public Float getEnhancedMaxSpeed() {
        return enhancedMaxSpeed;
    }

    public Float getEnhancedMinAltitude() {
        return enhancedMinAltitude;
    }

    public Long getId() {
        return id;
    }

    public Long getLocalTime() {
        return localTime;
    }

    public Float getMaxAltitude() {
        return maxAltitude;
    }

    public Short getMaxCadence() {
        return maxCadence;
    }

    public Short getMaxHeartRate() {
        return maxHeartRate;
    }

    public Float getMaxNegVerticalSpeed() {
        return maxNegVerticalSpeed;
    }

    public Float getMaxPosVerticalSpeed() {
        return maxPosVerticalSpeed;
    }

    public Integer getMaxPower() {
        return maxPower;
    }

    public Float getMaxSpeed() {
        return maxSpeed;
    }

    public Byte getMaxTemperature() {
        return maxTemperature;
    }

    public Float getMinAltitude() {
        return minAltitude;
    }

    public Short getMinHeartRate() {
        return minHeartRate;
    }

    public Double getNecLat() {
        return necLat;
    }

    public Double getNecLong() {
        return necLong;
    }

    public Integer getProduct() {
        return product;
    }

    public Double getStartPostionLat() {
        return startPostionLat;
    }

    public Double getStartPostionLong() {
        return startPostionLong;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Double getSwcLat() {
        return swcLat;
    }

    public Double getSwcLong() {
        return swcLong;
    }

    public Integer getTotalAscent() {
        return totalAscent;
    }

    public Integer getTotalCalories() {
        return totalCalories;
    }

    public Integer getTotalDescent() {
        return totalDescent;
    }

    public Integer getTotalDistance() {
        return totalDistance;
    }

    /**
     * Returns the raw Integer. Comparing two of these with == compares object identity, not value,
     * outside the small cached range, so use equals or intValue.
     */
    public Integer getTotalElapsedTime() {
        return totalElapsedTime;
    }

    public Integer getTotalMovingTime() {
        return totalMovingTime;
    }

    public Integer getTotalTimerTime() {
        return totalTimerTime;
    }

    public Integer getTrackDistance() {
        return trackDistance;
    }

    /**
     * Setters accept any value, including null. Each one replaces only its own field and leaves
     * the others, including any set by the full constructor, untouched.
     */
    public void setAvgAltitude(Float avgAltitude) {
        this.avgAltitude = avgAltitude;
    }

    public void setAvgCadence(Short avgCadence) {
        this.avgCadence = avgCadence;
    }

    public void setAvgGrade(Float avgGrade) {
        this.avgGrade = avgGrade;
    }

    public void setAvgHeartRate(Short avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public void setAvgNegGrade(Float avgNegGrade) {
        this.avgNegGrade = avgNegGrade;
    }

    public void setAvgNegVerticalSpeed(Float avgNegVerticalSpeed) {
        this.avgNegVerticalSpeed = avgNegVerticalSpeed;
    }

    public void setAvgPosGrade(Float avgPosGrade) {
        this.avgPosGrade = avgPosGrade;
    }

    public void setAvgPosVerticalSpeed(Float avgPosVerticalSpeed) {
        this.avgPosVerticalSpeed = avgPosVerticalSpeed;
    }

    public void setAvgPower(Integer avgPower) {
        this.avgPower = avgPower;
    }

    public void setAvgSpeed(Float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setAvgTemperature(Byte avgTemperature) {
        this.avgTemperature = avgTemperature;
    }

    public void setCenterPostionLat(Double centerPostionLat) {
        this.centerPostionLat = centerPostionLat;
    }

    public void setCenterPostionLon(Double centerPostionLon) {
        this.centerPostionLon = centerPostionLon;
    }

    public void setCoordString(String coordString) {
        this.coordString = coordString;
    }

    public void setEndPostionLat(Double endPostionLat) {
        this.endPostionLat = endPostionLat;
    }

    public void setEndPostionLong(Double endPostionLong) {
        this.endPostionLong = endPostionLong;
    }

    public void setEnhancedAvgAltitude(Float enhancedAvgAltitude) {
        this.enhancedAvgAltitude = enhancedAvgAltitude;
    }

    public void setEnhancedAvgSpeed(Float enhancedAvgSpeed) {
        this.enhancedAvgSpeed = enhancedAvgSpeed;
    }

    public void setEnhancedMaxAltitude(Float enhancedMaxAltitude) {
        this.enhancedMaxAltitude = enhancedMaxAltitude;
    }

    public void setEnhancedMaxSpeed(Float enhancedMaxSpeed) {
        this.enhancedMaxSpeed = enhancedMaxSpeed;
    }

    public void setEnhancedMinAltitude(Float enhancedMinAltitude) {
        this.enhancedMinAltitude = enhancedMinAltitude;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLocalTime(Long localTime) {
        this.localTime = localTime;
    }

    public void setMaxAltitude(Float maxAltitude) {
        this.maxAltitude = maxAltitude;
    }

    public void setMaxCadence(Short maxCadence) {
        this.maxCadence = maxCadence;
    }

    public void setMaxHeartRate(Short maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMaxNegVerticalSpeed(Float maxNegVerticalSpeed) {
        this.maxNegVerticalSpeed = maxNegVerticalSpeed;
    }

    public void setMaxPosVerticalSpeed(Float maxPosVerticalSpeed) {
        this.maxPosVerticalSpeed = maxPosVerticalSpeed;
    }

    public void setMaxPower(Integer maxPower) {
        this.maxPower = maxPower;
    }

    public void setMaxSpeed(Float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMaxTemperature(Byte maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public void setMinAltitude(Float minAltitude) {
        this.minAltitude = minAltitude;
    }

    public void setMinHeartRate(Short minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public void setNecLat(Double necLat) {
        this.necLat = necLat;
    }

    public void setNecLong(Double necLong) {
        this.necLong = necLong;
    }

    public void setProduct(Integer product) {
        this.product = product;
    }

    public void setStartPostionLat(Double startPostionLat) {
        this.startPostionLat = startPostionLat;
    }

    public void setStartPostionLong(Double startPostionLong) {
        this.startPostionLong = startPostionLong;
    }

    /**
     * Later changes to the passed Date show through getStartTime, because the reference is kept.
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setSwcLat(Double swcLat) {
        this.swcLat = swcLat;
    }

    public void setSwcLong(Double swcLong) {
        this.swcLong = swcLong;
    }

    public void setTotalAscent(Integer totalAscent) {
        this.totalAscent = totalAscent;
    }

    public void setTotalCalories(Integer totalCalories) {
        this.totalCalories = totalCalories;
    }

    public void setTotalDescent(Integer totalDescent) {
        this.totalDescent = totalDescent;
    }

    public void setTotalDistance(Integer totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setTotalElapsedTime(Integer totalElapsedTime) {
        this.totalElapsedTime = totalElapsedTime;
    }

    public void setTotalMovingTime(Integer totalMovingTime) {
        this.totalMovingTime = totalMovingTime;
    }

    public void setTotalTimerTime(Integer totalTimerTime) {
        this.totalTimerTime = totalTimerTime;
    }

    public void setTrackDistance(Integer trackDistance) {
        this.trackDistance = trackDistance;
    }
}
