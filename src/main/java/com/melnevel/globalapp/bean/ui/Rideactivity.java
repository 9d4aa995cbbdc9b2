/*
 * Mutable holder for a ride's duration, speed and start time with no checks; the class fixes no
 * units for these values.
 */
package com.melnevel.globalapp.bean.ui;

public class Rideactivity {
    private long rideTime;
    private double speed;
    private long startTime;

    public long getRideTime() {
        return this.rideTime;
    }

    public double getSpeed() {
        return this.speed;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setRideTime(long rideTime) {
        this.rideTime = rideTime;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
