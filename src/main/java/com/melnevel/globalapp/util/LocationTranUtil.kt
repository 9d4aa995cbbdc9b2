package com.melnevel.globalapp.util

import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

object LocationTranUtil {
    /** A GPS (WGS-84) position in the coordinates AMap draws with (GCJ-02). */
    @JvmStatic
    fun fromGpsToAmap(location: Location): Location {
        val gcj = GpsMath.gcj_encrypt(location.latitude, location.longitude)
        return location.copy(latitude = gcj[0], longitude = gcj[1])
    }
}
