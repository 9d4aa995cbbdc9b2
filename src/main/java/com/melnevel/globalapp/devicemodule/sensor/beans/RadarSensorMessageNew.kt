/*
 * Carries two integer radar alert settings as a Parcelable, written and read back in a fixed field
 * order.
 */
package com.melnevel.globalapp.devicemodule.sensor.beans

import android.os.Parcel
import android.os.Parcelable

data class RadarSensorMessageNew(var alertBarSide: Int, var alertSoundOpen: Int) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(alertBarSide)
        out.writeInt(alertSoundOpen)
    }

    class Creator : Parcelable.Creator<RadarSensorMessageNew> {
        override fun createFromParcel(parcel: Parcel): RadarSensorMessageNew {
            // Arguments are evaluated left to right, so the first readInt fills alertBarSide,
            // matching the order used in writeToParcel.
            return RadarSensorMessageNew(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<RadarSensorMessageNew?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RadarSensorMessageNew> = Creator()
    }
}
