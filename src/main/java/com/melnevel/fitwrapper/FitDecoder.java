/*
 * Reads a FIT activity file held in memory with the Garmin FIT SDK and fills a FitDecodeResult as
 * Decode.read hands over each message in file order. File-id messages give the creation time and
 * device data, and each record message adds one entry to each of the lists onRecord fills. The
 * first session becomes the ride summary, and the activity message gives the time-zone offset.
 * While records stream in, the fields keep the last valid position, the running track distance and
 * the bounding box; startDecode writes these into the result once the whole file has been read.
 */
package com.melnevel.fitwrapper;

import com.garmin.fit.ActivityMesg;
import com.garmin.fit.Decode;
import com.garmin.fit.FileIdMesg;
import com.garmin.fit.Mesg;
import com.garmin.fit.MesgNum;
import com.garmin.fit.RecordMesg;
import com.garmin.fit.SessionMesg;

import java.io.ByteArrayInputStream;

/**
 * Decodes a whole FIT activity file into a FitDecodeResult: one waypoint per record message, the
 * first session as the ride summary. A record without a value gets the type's MAX_VALUE in that
 * list (a missing position gives the 0,0 point), so all lists stay index-aligned.
 */
public class FitDecoder {
    private final byte[] fitData;
    private FitDecodeResult decodeResult;

    /**
     * Handed to the result before decoding, so onRecord fills the result's lists directly.
     */
    private final WaypointArray waypoints = new WaypointArray();
    /**
     * Last record with a valid position; stays null when the file has none, which also leaves the
     * end point, box and centre unset.
     */
    private Point lastPosition;
    private double trackDistance;
    /**
     * These start at the opposite extremes so the first valid point replaces all four: a first
     * point at lat 30, lon 120 gives north = south = 30 and east = west = 120.
     */
    private double north = -90, south = 90, east = -180, west = 180;

    public FitDecoder(byte[] fitData) {
        this.fitData = fitData;
    }

    /**
     * Throws FitRuntimeException for data that is not a valid FIT file.
     */
    public void startDecode() {
        FitDecodeResult result = new FitDecodeResult();
        result.setWaypoints(waypoints);
        result.setFileLength(fitData.length);
        // Decoding runs synchronously, so every message reaches onMesg before the summary steps
        // below run.
        new Decode().read(new ByteArrayInputStream(fitData), mesg -> onMesg(result, mesg));
        if (lastPosition != null) {
            result.setEndPoint(lastPosition);
            result.setNortheast(new Point(north, east));
            result.setSouthwest(new Point(south, west));
            // The centre is the midpoint of the box: north 31 and south 30 give a centre latitude
            // of 30.5.
            result.setCenterPoint(new Point((north + south) / 2, (east + west) / 2));
        }
        if (result.getRideActivity() != null) {
            // Set after reading so it holds the whole sum wherever the session message sits in the
            // file; the cast truncates, so 1234.9 becomes 1234.
            result.getRideActivity().setTrackDistance((int) trackDistance);
        }
        // Assigned only after a full decode, so a decode that throws leaves the previous value,
        // which is null before the first success.
        decodeResult = result;
    }

    public FitDecodeResult getDecodeResult() {
        return decodeResult;
    }

    private void onMesg(FitDecodeResult result, Mesg mesg) {
        switch (mesg.getNum()) {
            case MesgNum.FILE_ID:
                FileIdMesg fileId = new FileIdMesg(mesg);
                if (fileId.getTimeCreated() != null) {
                    result.setCreateTime(fileId.getTimeCreated().getDate());
                }
                result.setSerial(fileId.getSerialNumber());
                // An absent product becomes 0.
                result.setProduct(intOf(fileId.getProduct()));
                break;
            case MesgNum.RECORD:
                onRecord(result, new RecordMesg(mesg));
                break;
            case MesgNum.SESSION:
                // multisport files: the first session is the summary
                if (result.getRideActivity() == null) {
                    onSession(result, new SessionMesg(mesg));
                }
                break;
            case MesgNum.ACTIVITY:
                ActivityMesg activity = new ActivityMesg(mesg);
                if (activity.getLocalTimestamp() != null && activity.getTimestamp() != null) {
                    // Both values are FIT timestamps in seconds, so the difference is the zone
                    // offset in seconds: a local timestamp 28800 above the UTC one gives 28800,
                    // that is UTC+8.
                    result.setTimeZoneOffset(activity.getLocalTimestamp() - activity.getTimestamp().getTimestamp());
                }
                break;
            default:
                break;
        }
    }

    private void onRecord(FitDecodeResult result, RecordMesg record) {
        Integer lat = record.getPositionLat();
        Integer lon = record.getPositionLong();
        // The point is built even without a position so that the coordinate list keeps one entry
        // per record.
        Point point = new Point(FitUtil.getRealCoordinate(lat == null ? Integer.MAX_VALUE : lat),
                FitUtil.getRealCoordinate(lon == null ? Integer.MAX_VALUE : lon));
        // Only points with both coordinates present and neither equal to Integer.MAX_VALUE count
        // toward start point, distance and box; invalid records in between are skipped, so the
        // distance runs straight from the previous valid point.
        if (lat != null && lon != null && lat != Integer.MAX_VALUE && lon != Integer.MAX_VALUE) {
            if (lastPosition == null) {
                // The first valid point is the start point and adds no distance.
                result.setStartPoint(point);
            } else {
                trackDistance += GpsMath.distance(lastPosition.getLat(), lastPosition.getLon(), point.getLat(), point.getLon());
            }
            lastPosition = point;
            north = Math.max(north, point.getLat());
            south = Math.min(south, point.getLat());
            east = Math.max(east, point.getLon());
            west = Math.min(west, point.getLon());
        }
        // A record's time fills the start time only while none is set; a session start time
        // overrides it whichever message comes first.
        if (record.getTimestamp() != null && result.getStartTime() == null) {
            result.setStartTime(record.getTimestamp().getDate());
        }
        waypoints.getCoords().add(point);
        // Time is the FIT timestamp in seconds, or Long.MAX_VALUE when absent.
        waypoints.getTimes().add(record.getTimestamp() == null ? Long.MAX_VALUE : record.getTimestamp().getTimestamp());
        waypoints.getDistances().add(floatOr(record.getDistance()));
        // In records the enhanced speed and altitude win over the plain fields when both exist;
        // the session summary prefers the plain ones instead.
        waypoints.getSpeed().add(floatOr(record.getEnhancedSpeed() != null ? record.getEnhancedSpeed() : record.getSpeed()));
        waypoints.getAltitudes().add(floatOr(record.getEnhancedAltitude() != null ? record.getEnhancedAltitude() : record.getAltitude()));
        waypoints.getVerticalSpeed().add(floatOr(record.getVerticalSpeed()));
        waypoints.getHeartRate().add(record.getHeartRate() == null ? Short.MAX_VALUE : record.getHeartRate());
        waypoints.getCadence().add(record.getCadence() == null ? Short.MAX_VALUE : record.getCadence());
        waypoints.getPower().add(record.getPower() == null ? Integer.MAX_VALUE : record.getPower());
        waypoints.getTemperature().add(record.getTemperature() == null ? Byte.MAX_VALUE : record.getTemperature());
        waypoints.getCalorie().add(record.getCalories() == null ? Integer.MAX_VALUE : record.getCalories());
        // Index 0 of each power-phase field feeds the start list and index 1 the end list.
        waypoints.leftPowerPhaseStart.add(floatOr(record.getLeftPowerPhase(0)));
        waypoints.leftPowerPhaseEnd.add(floatOr(record.getLeftPowerPhase(1)));
        waypoints.rightPowerPhaseStart.add(floatOr(record.getRightPowerPhase(0)));
        waypoints.rightPowerPhaseEnd.add(floatOr(record.getRightPowerPhase(1)));
        waypoints.leftPowerPhaseStartPeak.add(floatOr(record.getLeftPowerPhasePeak(0)));
        waypoints.leftPowerPhaseEndPeak.add(floatOr(record.getLeftPowerPhasePeak(1)));
        waypoints.rightPowerPhaseStartPeak.add(floatOr(record.getRightPowerPhasePeak(0)));
        waypoints.rightPowerPhaseEndPeak.add(floatOr(record.getRightPowerPhasePeak(1)));
        // PCO values are widened to int, and become Integer.MAX_VALUE when absent.
        waypoints.leftPCO.add(record.getLeftPco() == null ? Integer.MAX_VALUE : (int) record.getLeftPco());
        waypoints.rightPCO.add(record.getRightPco() == null ? Integer.MAX_VALUE : (int) record.getRightPco());
        waypoints.stepLength.add(floatOr(record.getStepLength()));
        waypoints.verticalRatio.add(floatOr(record.getVerticalRatio()));
        waypoints.verticalOscillation.add(floatOr(record.getVerticalOscillation()));
        waypoints.stanceTimeBalance.add(floatOr(record.getStanceTimeBalance()));
        waypoints.stanceTime.add(floatOr(record.getStanceTime()));
    }

    /**
     * FIT units are kept: metres, seconds, m/s, raw integer coordinates; absent fields stay 0.
     */
    private void onSession(FitDecodeResult result, SessionMesg s) {
        RideActivityResult ride = new RideActivityResult();
        // Sport and sub-sport go on the result itself as raw enum values, not on the ride summary.
        if (s.getSport() != null) {
            result.setSport(s.getSport().getValue());
        }
        if (s.getSubSport() != null) {
            result.setSubSport(s.getSubSport().getValue());
        }
        if (s.getStartTime() != null) {
            ride.setStartTime(s.getStartTime().getTimestamp());
            // This also overwrites any start time already taken from a record.
            result.setStartTime(s.getStartTime().getDate());
        }
        ride.setStartPostionLat(intOf(s.getStartPositionLat()));
        ride.setStartPostionLong(intOf(s.getStartPositionLong()));
        ride.setNecLat(intOf(s.getNecLat()));
        ride.setNecLong(intOf(s.getNecLong()));
        ride.setSwcLat(intOf(s.getSwcLat()));
        ride.setSwcLong(intOf(s.getSwcLong()));
        // Totals are truncated toward zero by the cast: a distance of 1234.9 becomes 1234 and an
        // elapsed time of 3600.9 becomes 3600.
        ride.setTotalDistance((int) floatOf(s.getTotalDistance()));
        ride.setTotalElapsedTime((int) floatOf(s.getTotalElapsedTime()));
        ride.setTotalTimerTime((int) floatOf(s.getTotalTimerTime()));
        ride.setTotalMovingTime((int) floatOf(s.getTotalMovingTime()));
        ride.setTotalCalories(intOf(s.getTotalCalories()));
        ride.setTotalAscent(intOf(s.getTotalAscent()));
        ride.setTotalDescent(intOf(s.getTotalDescent()));
        // Average and max speed take the plain field and fall back to the enhanced one, which is
        // also kept separately below.
        ride.setAvgSpeed(floatOf(s.getAvgSpeed() != null ? s.getAvgSpeed() : s.getEnhancedAvgSpeed()));
        ride.setMaxSpeed(floatOf(s.getMaxSpeed() != null ? s.getMaxSpeed() : s.getEnhancedMaxSpeed()));
        ride.setEnhancedAvgSpeed(floatOf(s.getEnhancedAvgSpeed()));
        ride.setEnhancedMaxSpeed(floatOf(s.getEnhancedMaxSpeed()));
        ride.setAvgAltitude(floatOf(s.getAvgAltitude()));
        ride.setMaxAltitude(floatOf(s.getMaxAltitude()));
        ride.setMinAltitude(floatOf(s.getMinAltitude()));
        ride.setEnhancedAvgAltitude(floatOf(s.getEnhancedAvgAltitude()));
        ride.setEnhancedMaxAltitude(floatOf(s.getEnhancedMaxAltitude()));
        ride.setEnhancedMinAltitude(floatOf(s.getEnhancedMinAltitude()));
        ride.setAvgHeartRate(shortOf(s.getAvgHeartRate()));
        ride.setMaxHeartRate(shortOf(s.getMaxHeartRate()));
        ride.setMinHeartRate(shortOf(s.getMinHeartRate()));
        ride.setAvgCadence(shortOf(s.getAvgCadence()));
        ride.setMaxCadence(shortOf(s.getMaxCadence()));
        ride.setAvgPower(intOf(s.getAvgPower()));
        ride.setMaxPower(intOf(s.getMaxPower()));
        // Temperatures keep the raw byte value, or 0 when absent.
        ride.setAvgTemperature(s.getAvgTemperature() == null ? 0 : s.getAvgTemperature());
        ride.setMaxTemperature(s.getMaxTemperature() == null ? 0 : s.getMaxTemperature());
        ride.setAvgGrade(floatOf(s.getAvgGrade()));
        ride.setAvgPosGrade(floatOf(s.getAvgPosGrade()));
        ride.setAvgNegGrade(floatOf(s.getAvgNegGrade()));
        ride.setMaxPosGrade(floatOf(s.getMaxPosGrade()));
        ride.setMaxNegGrade(floatOf(s.getMaxNegGrade()));
        ride.setAvgPosVerticalSpeed(floatOf(s.getAvgPosVerticalSpeed()));
        ride.setAvgNegVerticalSpeed(floatOf(s.getAvgNegVerticalSpeed()));
        ride.setMaxPosVerticalSpeed(floatOf(s.getMaxPosVerticalSpeed()));
        ride.setMaxNegVerticalSpeed(floatOf(s.getMaxNegVerticalSpeed()));
        result.setRideActivity(ride);
    }

    /**
     * Float.MAX_VALUE marks an absent waypoint value so that a real 0 reading stays
     * distinguishable; the session helpers below use 0 instead.
     */
    private static float floatOr(Float value) {
        return value == null ? Float.MAX_VALUE : value;
    }

    private static float floatOf(Float value) {
        return value == null ? 0f : value;
    }

    private static int intOf(Integer value) {
        return value == null ? 0 : value;
    }

    private static short shortOf(Short value) {
        return value == null ? 0 : value;
    }
}
