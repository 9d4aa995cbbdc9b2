/*
 * Builds a statute-unit distance value and prints it with two decimals and its unit symbol.
 */
package com.melnevel.globalapp.util

class UnitTest {
    val distance = 10000.0
    val distanceSystemSetting = UnitType.Statute

    val distance_2: ValueUnit<Double>
        get() {
            return DistanceValueUnitKm(distance,distanceSystemSetting)
        }


    fun test(){
        val data = distance_2.getValueWithUnit()


        print(data)

    }
    

}
