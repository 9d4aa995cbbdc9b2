/*
 * Holds the values gathered for one decoded FIT file as a plain bean, where every getter returns
 * whatever its setter last stored, with no validation or derived values. Object fields such as the
 * points, waypoints, dates and ride activity are kept by reference, so later changes to a Date or
 * Point that was passed in show through the getters. Fields never set read as null for objects and
 * 0 for product, fileLength and timeZoneOffset.
 */
package com.melnevel.blelib.bean;

import com.melnevel.fitwrapper.Point;

import java.util.Date;

public class FitDecodeResult {

    private Point centerPoint;
    private Point southwest;
    private Point northeast;
    private WaypointArray waypoints;
    private Point startPoint;
    private Point endPoint;
    private int product;
    /**
     * Boxed Long, unlike the primitive fields, so an unset serial reads as null rather than 0, and
     * unboxing getSerial() into a long then throws a NullPointerException.
     */
    private Long serial;
    private Date startTime;
    private long fileLength;
    private Date createTime;
    /**
     * No unit is fixed here; the value is stored and returned unchanged.
     */
    private long timeZoneOffset;
    private RideActivityResult rideActivity;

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

    public Point getStartPoint() {
        return startPoint;
    }

    public Date getStartTime() {
        return startTime;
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

    public void setStartPoint(Point startPoint) {
        this.startPoint = startPoint;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setTimeZoneOffset(long timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public void setWaypoints(WaypointArray waypoints) {
        this.waypoints = waypoints;
    }
}
