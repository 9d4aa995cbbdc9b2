/*
 * Pairs a day number with that day's ride distance; the public fields can be set directly, through
 * the two-argument constructor, or left at 0 by the no-argument one.
 */
package com.melnevel.globalapp.bean.api.v2.activityStatistics;

public class DayRideDistance {
    public int Day;
    public int RideDistance;

    public DayRideDistance() {
    }

    public DayRideDistance(int day, int rideDistance) {
        this.Day = day;
        this.RideDistance = rideDistance;
    }

    public int getDay() {
        return this.Day;
    }

    public int getRideDistance() {
        return this.RideDistance;
    }

    public String toString() {
        return "DayRideDistance{Day=" + this.Day + ", RideDistance=" + this.RideDistance + '}';
    }
}
