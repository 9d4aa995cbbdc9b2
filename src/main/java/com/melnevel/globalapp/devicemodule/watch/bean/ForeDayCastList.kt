/*
 * Holds daily forecasts in a list whose overrides all just forward to ArrayList, so it behaves
 * exactly like a plain ArrayList of ForecastDayResponse.
 */
package com.melnevel.globalapp.devicemodule.watch.bean

import java.util.ArrayList

// 每日天气预报集合
class ForeDayCastList : ArrayList<ForecastDayResponse>() {
    override fun contains(element: ForecastDayResponse): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: ForecastDayResponse): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ForecastDayResponse): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first element equal to the argument, and returns false if none matches.
     */
    override fun remove(element: ForecastDayResponse): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): ForecastDayResponse {
        return super.removeAt(index)
    }
}
