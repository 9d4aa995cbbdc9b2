/*
 * Static helpers that turn a raw value and a UnitType into a number, a rounded integer, a
 * formatted string or a unit label for altitude, distance in km or m, height, horizontal and
 * vertical speed, temperature, weight and wheel diameter. Each call builds a new value-unit object
 * from the two arguments and reads one getter, so the class keeps no state and calls may come in
 * any order. Integer variants round the result of the matching plain getter. Decimal variants
 * format with Locale.ENGLISH so the separator is a dot.
 */
package com.melnevel.globalapp.bean;

import com.melnevel.globalapp.util.AltitudeValueUnit;
import com.melnevel.globalapp.util.DistanceValueUnitKm;
import com.melnevel.globalapp.util.DistanceValueUnitMeter;
import com.melnevel.globalapp.util.HeightValueUnit;
import com.melnevel.globalapp.util.HorizontalSpeedValueUnit;
import com.melnevel.globalapp.util.TemperatureValueUnit;
import com.melnevel.globalapp.util.UnitType;
import com.melnevel.globalapp.util.VerticalSpeedValueUnit;
import com.melnevel.globalapp.util.WeightValueUnit;
import com.melnevel.globalapp.util.WheelDiameterValueUnit;

import java.util.Locale;

/**
 * @category 根据UnitType单位获取对应单位下的数值和单位
 */
public class ValueUnitConverter {

    public static double getAltitude(double value,UnitType unitType) {
        return new AltitudeValueUnit(value, unitType).getValue();
    }

    /**
     * Math.round gives a long, which is cast to int: 12.5 becomes 13 and -12.5 becomes -12, and a
     * long outside int range wraps in the cast. The other *Integer methods below round the same
     * way.
     */
    public static int getAltitudeInteger(double value,UnitType unitType) {
        return (int) Math.round(getAltitude(value,unitType));
    }

    /**
     * The number and the label come from two separate AltitudeValueUnit objects built from the
     * same arguments, and they are joined with nothing between them, so a rounded value of 1235 is
     * followed directly by the label.
     */
    public static String getAltitudeIntegerWithUnit(double value,UnitType unitType) {
        return getAltitudeInteger(value,unitType) + getUnitAltitude(value,unitType);
    }

    /**
     * All formatting is left to AltitudeValueUnit.getValueIntegerWithUnit, so rounding and spacing
     * may differ from getAltitudeIntegerWithUnit.
     */
    public static String getAltitudeWithUnit(double value,UnitType unitType) {
        return new AltitudeValueUnit(value, unitType).getValueIntegerWithUnit();
    }

    /**
     * The primitive from getValue is boxed into a Double here and unboxed again by the callers
     * below.
     */
    public static Double getDistanceKm(double value,UnitType unitType) {
        return new DistanceValueUnitKm(value, unitType).getValue();
    }

    public static int getDistanceKmInteger(double value,UnitType unitType) {
        return (int) Math.round(getDistanceKm(value,unitType));
    }

    public static String getDistanceKmWithOneDecimalPlaces(double value,UnitType unitType) {
        // Locale.ENGLISH keeps a dot whatever the device locale: 3.456 gives "3.5", where a locale
        // that uses commas would give "3,5".
        return String.format(Locale.ENGLISH, "%.1f", getDistanceKm(value,unitType));
    }

    public static String getDistanceKmWithOneDecimalPlacesAndUnit(double value,UnitType unitType) {
        // The formatted number is followed directly by the km label, for example 12.345 gives
        // "12.3" and then the label.
        return String.format(Locale.ENGLISH, "%.1f", getDistanceKm(value,unitType)) + getUnitDistanceKm(value,unitType);
    }

    public static String getDistanceKmWithTwoDecimalPlaces(double value,UnitType unitType) {
        // Two places: 3.456 gives "3.46".
        return String.format(Locale.ENGLISH, "%.2f", getDistanceKm(value,unitType));
    }

    public static String getDistanceKmWithTwoDecimalPlacesAndUnit(double value,UnitType unitType) {
        return String.format(Locale.ENGLISH, "%.2f", getDistanceKm(value,unitType)) + getUnitDistanceKm(value,unitType);
    }

    /**
     * Formatting and unit both come from DistanceValueUnitKm.getValueWithUnit, so no Locale is
     * chosen here.
     */
    public static String getDistanceKmWithUnit(double value,UnitType unitType) {
        return new DistanceValueUnitKm(value, unitType).getValueWithUnit();
    }

    public static double getDistanceMeter(double value,UnitType unitType) {
        return new DistanceValueUnitMeter(value, unitType).getValue();
    }

    public static int getDistanceMeterInteger(double value,UnitType unitType) {
        return (int) Math.round(getDistanceMeter(value,unitType));
    }

    /**
     * Same one-decimal English format as the km variant, applied to the metre value.
     */
    public static String getDistanceMeterWithOneDecimalPlaces(double value,UnitType unitType) {
        return String.format(Locale.ENGLISH, "%.1f", getDistanceMeter(value,unitType));
    }

    public static String getDistanceMeterWithUnit(double value,UnitType unitType) {
        return new DistanceValueUnitMeter(value, unitType).getValueWithUnit();
    }

    public static double getHeight(double value,UnitType unitType) {
        return new HeightValueUnit(value, unitType).getValue();
    }

    public static int getHeightInteger(double value,UnitType unitType) {
        return (int) Math.round(getHeight(value,unitType));
    }

    public static String getHeightWithUnit(double value,UnitType unitType) {
        return new HeightValueUnit(value, unitType).getValueWithUnit();
    }

    public static double getHorizontalSpeed(double value,UnitType unitType) {
        return new HorizontalSpeedValueUnit(value, unitType).getValue();
    }

    public static int getHorizontalSpeedInteger(double value,UnitType unitType) {
        return (int) Math.round(getHorizontalSpeed(value,unitType));
    }

    /**
     * For example a speed value of 25.04 gives "25.0".
     */
    public static String getHorizontalSpeedWithOneDecimalPlaces(double value,UnitType unitType) {
        return String.format(Locale.ENGLISH, "%.1f", getHorizontalSpeed(value,unitType));
    }

    /**
     * Despite its name this builds the string itself: one decimal in English format, then the
     * speed label with no separator, so 25.04 gives "25.0" and the label.
     */
    public static String getHorizontalSpeedWithUnit(double value,UnitType unitType) {
        return String.format(Locale.ENGLISH, "%.1f", getHorizontalSpeed(value,unitType)) + getUnitHorizontalSpeed(value,unitType);
    }

    public static String getTemperatureIntegerWithUnit(double value,UnitType unitType) {
        return new TemperatureValueUnit(value, unitType).getValueIntegerWithUnit();
    }

    public static String getTemperatureUnit(double value,UnitType unitType) {
        return new TemperatureValueUnit(value, unitType).getUnit();
    }

    /**
     * Returns a boxed Double, like getDistanceKm.
     */
    public static Double getTemperatureValue(double value,UnitType unitType) {
        return new TemperatureValueUnit(value, unitType).getValue();
    }

    public static String getTemperatureWithUnit(double value,UnitType unitType) {
        return new TemperatureValueUnit(value, unitType).getValueWithUnit();
    }

    /**
     * Each getUnit* method from here on builds a fresh object from both arguments and returns only
     * its label.
     */
    public static String getUnitAltitude(double value,UnitType unitType) {
        return new AltitudeValueUnit(value, unitType).getUnit();
    }

    public static String getUnitDistanceKm(double value,UnitType unitType) {
        return new DistanceValueUnitKm(value, unitType).getUnit();
    }

    public static String getUnitDistanceMeter(double value,UnitType unitType) {
        return new DistanceValueUnitMeter(value, unitType).getUnit();
    }

    public static String getUnitHeight(double value,UnitType unitType) {
        return new HeightValueUnit(value, unitType).getUnit();
    }

    public static String getUnitHorizontalSpeed(double value,UnitType unitType) {
        return new HorizontalSpeedValueUnit(value, unitType).getUnit();
    }

    public static String getUnitVerticalSpeed(double value,UnitType unitType) {
        return new VerticalSpeedValueUnit(value, unitType).getUnit();
    }

    public static String getUnitWeight(double value,UnitType unitType) {
        return new WeightValueUnit(value, unitType).getUnit();
    }

    public static double getVerticalSpeed(double value,UnitType unitType) {
        return new VerticalSpeedValueUnit(value, unitType).getValue();
    }

    /**
     * The value is rounded to an int and then widened back to double, so 3.6 returns 4.0 rather
     * than 4.
     */
    public static double getVerticalSpeedInteger(double value,UnitType unitType) {
        return (int) Math.round(getVerticalSpeed(value,unitType));
    }

    public static String getVerticalSpeedIntegerWithUnit(double value,UnitType unitType) {
        return new VerticalSpeedValueUnit(value, unitType).getValueIntegerWithUnit();
    }

    public static double getWeight(double value,UnitType unitType) {
        return new WeightValueUnit(value, unitType).getValue();
    }

    public static int getWeightInteger(double value,UnitType unitType) {
        return (int) Math.round(getWeight(value,unitType));
    }

    public static double getWeightWithOneDecimalPlace(double value,UnitType unitType) {
        // Formats to one decimal and parses it back, so the double returned carries at most one
        // decimal: 70.26 becomes "70.3" and then 70.3. The English locale matters because
        // parseDouble expects a dot.
        return Double.parseDouble(String.format(Locale.ENGLISH, "%.1f", getWeight(value,unitType)));
    }

    public static String getWeightWithUnit(double value,UnitType unitType) {
        // Formatting is left to WeightValueUnit.getValueIntegerWithUnit, so the shown number
        // follows that class's rounding.
        return new WeightValueUnit(value, unitType).getValueIntegerWithUnit();
    }

    public static String getWheelDiameterWithUnit(double value,UnitType unitType) {
        return new WheelDiameterValueUnit(value, unitType).getValueWithUnit();
    }

    /**
     * The same value goes to both the constructor and setValue. The result is whatever setValue
     * returns.
     */
    public static Double setAltitudeInMetric(double value,UnitType unitType) {
        return new AltitudeValueUnit(value, unitType).setValue(value);
    }

    /**
     * Follows the same pattern as setAltitudeInMetric but returns a primitive double, as do the
     * other set*InMetric methods below.
     */
    public static double setDistanceKmInMetric(double value,UnitType unitType) {
        return new DistanceValueUnitKm(value, unitType).setValue(value);
    }

    public static double setDistanceMeterInMetric(double value,UnitType unitType) {
        return new DistanceValueUnitMeter(value, unitType).setValue(value);
    }

    public static double setHeightInMetric(double value,UnitType unitType) {
        return new HeightValueUnit(value, unitType).setValue(value);
    }

    public static double setHorizontalSpeedInMetric(double value,UnitType unitType) {
        return new HorizontalSpeedValueUnit(value, unitType).setValue(value);
    }

    public static double setTemperatureInMetric(double value,UnitType unitType) {
        return new TemperatureValueUnit(value, unitType).setValue(value);
    }

    public static double setVerticalSpeedInMetric(double value,UnitType unitType) {
        return new VerticalSpeedValueUnit(value, unitType).setValue(value);
    }

    public static double setWeightInMetric(double value,UnitType unitType) {
        return new WeightValueUnit(value, unitType).setValue(value);
    }

    public static double setWheelDiameterInMetric(double value,UnitType unitType) {
        return new WheelDiameterValueUnit(value, unitType).setValue(value);
    }

    /** Height in cm of a height picked in statute (inches), rounded. */
    public static int getHeightCMinHEFT1(double value) {
        // The setValue result is rounded as in the *Integer getters, so a setValue result of 177.8
        // gives 178.
        return (int) Math.round(new HeightValueUnit(value, UnitType.Statute).setValue(value));
    }

    /** Weight in kg of a weight picked in statute (pounds). */
    public static double getWeightKGinLB(double value) {
        // Unlike the height helper, the setValue result is returned without rounding.
        return new WeightValueUnit(value, UnitType.Statute).setValue(value);
    }
}
