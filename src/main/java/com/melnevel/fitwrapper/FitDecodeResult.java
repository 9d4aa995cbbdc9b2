/*
 * Mutable result object that gathers the values produced by decoding: five Point references, a
 * RideActivityResult, a WaypointArray, two Date values and several numeric identifiers and
 * counters. Nothing is computed here. Each setter stores what it is given and each getter hands
 * the same value back, so callers fill it field by field and read it afterwards. Fields never set
 * keep the Java defaults: null for the object references and 0 for the primitives.
 */
package com.melnevel.fitwrapper;

import java.util.Date;

/**
 * 解析结果
 * @File: FitDecodeResult.java
 */
public class FitDecodeResult {
    private Point startPoint;
    private Point endPoint;
    private Point northeast;
    private Point southwest;
    private Point centerPoint;
    private RideActivityResult rideActivity;
    private WaypointArray waypoints;
    /**
     * Date objects are kept by reference. setCreateTime and setStartTime store the instance passed
     * in, and the getters return that same instance, so changing it elsewhere also changes this
     * result.
     */
    private Date createTime;
    /**
     * This is a boxed Long, unlike product, so a missing serial can stay null; unboxing it into a
     * long while it is null throws NullPointerException.
     */
    private Long serial;
    private int product;
    private Date startTime;
    private long fileLength;
    private long timeZoneOffset;
    /**
     * sport and subSport default to 0 when never set, so an unset value cannot be told apart from
     * an explicit 0.
     */
    private short sport;
    private short subSport;

    public Point getCenterPoint() {
        return centerPoint;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Point getEndPoint() {
        return endPoint;
    }

    public long getFileLength() {
        return fileLength;
    }

    public Point getNortheast() {
        return northeast;
    }

    public int getProduct() {
        return product;
    }

    public RideActivityResult getRideActivity() {
        return rideActivity;
    }

    public Long getSerial() {
        return serial;
    }

    public Point getSouthwest() {
        return southwest;
    }

    public short getSport() {
        return sport;
    }

    public Point getStartPoint() {
        return startPoint;
    }

    public Date getStartTime() {
        return startTime;
    }

    public short getSubSport() {
        return subSport;
    }

    public long getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public WaypointArray getWaypoints() {
        return waypoints;
    }

    public void setCenterPoint(Point centerPoint) {
        this.centerPoint = centerPoint;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setEndPoint(Point endPoint) {
        this.endPoint = endPoint;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setNortheast(Point northeast) {
        this.northeast = northeast;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    public void setRideActivity(RideActivityResult rideActivity) {
        this.rideActivity = rideActivity;
    }

    public void setSerial(Long serial) {
        this.serial = serial;
    }

    public void setSouthwest(Point southwest) {
        this.southwest = southwest;
    }

    public void setSport(short sport) {
        this.sport = sport;
    }

    public void setStartPoint(Point startPoint) {
        this.startPoint = startPoint;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setSubSport(short subSport) {
        this.subSport = subSport;
    }

    public void setTimeZoneOffset(long timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public void setWaypoints(WaypointArray waypoints) {
        this.waypoints = waypoints;
    }
}
