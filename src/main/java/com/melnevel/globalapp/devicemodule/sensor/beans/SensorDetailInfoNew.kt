/*
 * Carries one sensor's details between Android components as a Parcelable. writeToParcel flattens
 * the fields in a fixed order and puts a 1/0 presence flag before each nullable number and the
 * radar message. CREATOR.createFromParcel reads the fields back in exactly that order and hands
 * the radar payload to RadarSensorMessageNew.CREATOR.
 */
package com.melnevel.globalapp.devicemodule.sensor.beans

import android.os.Parcel
import android.os.Parcelable
import com.melnevel.blelib.bean.Sensor

data class SensorDetailInfoNew(
    var name: String?,
    val sensorType: Sensor.SENSOR_TYPE,
    val sensorRadioType: Sensor.SENSOR_RADIO_TYPE,
    val isConnected: Boolean,
    var wheelSize: Int? = null,
    var crankLength: Double? = null,
    var isAutoWheelSize: Int? = null,
    var radarMessage: RadarSensorMessageNew? = null,
    val key: String,
    val sensorNickName:String?,
    val sensorBleName:String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            // Enums are written by name, so the reader needs a matching constant or enumValueOf
            // throws.
            writeString(sensorType.name)
            writeString(sensorRadioType.name)
            writeInt(if (isConnected) 1 else 0)
            // A null value writes only flag 0; otherwise flag 1 comes before the value, so
            // wheelSize 2096 writes 1 then 2096.
            if (wheelSize == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(wheelSize!!)
            }
            if (crankLength == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(crankLength!!)
            }
            if (isAutoWheelSize == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isAutoWheelSize!!)
            }
            // The radar message's fields follow its flag inline, so its writer and its CREATOR
            // must agree on layout.
            if (radarMessage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                radarMessage?.writeToParcel(dest, flags)
            }
            writeString(key)
            writeString(sensorNickName)
            writeString(sensorBleName)
        }
    }

    companion object CREATOR : Parcelable.Creator<SensorDetailInfoNew> {
        override fun createFromParcel(parcel: Parcel): SensorDetailInfoNew {

            // Reads must mirror writeToParcel's order; one mismatch shifts every later field.
            return SensorDetailInfoNew(
                name = parcel.readString(),
                sensorType = enumValueOf(parcel.readString()!!),
                sensorRadioType = enumValueOf(parcel.readString()!!),
                isConnected = parcel.readInt() != 0,
                wheelSize = if (parcel.readInt() == 0) null else parcel.readInt(),
                crankLength = if (parcel.readInt() == 0) null else parcel.readDouble(),
                isAutoWheelSize = if (parcel.readInt() == 0) null else parcel.readInt(),
                radarMessage = if (parcel.readInt() != 0) {
                    RadarSensorMessageNew.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                key = parcel.readString()!!,
                sensorNickName = parcel.readString(),
                sensorBleName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SensorDetailInfoNew?> = arrayOfNulls(size)
    }
}
