/*
 * Holds a medal's text fields, image string and optional numeric id, which can be sent through an
 * Android Parcel or turned into a string map. writeToParcel and createFromParcel must keep the
 * same field order.
 */
package com.melnevel.globalapp.core

import android.os.Parcel
import android.os.Parcelable

data class MedalGetEntity(
    val title: String?,
    val desc: String?,
    val img: String?,
    val obtainTime: String?,
    val description: String?,
    val medalId: Long?
) : Parcelable {

    /**
     * Nulls become empty strings and medalId is left out, so the map always has exactly five
     * string values.
     */
    fun toMap(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("title", title ?: "")
            put("desc", desc ?: "")
            put("img", img ?: "")
            put("obtainTime", obtainTime ?: "")
            put("description", description ?: "")
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(img)
        parcel.writeString(obtainTime)
        parcel.writeString(description)
        // A 0 or 1 flag marks whether a long follows, so a null medalId can be rebuilt on reading.
        if (medalId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(medalId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MedalGetEntity> {
        override fun createFromParcel(parcel: Parcel): MedalGetEntity {
            // Reads in writeToParcel's order, and the flag int is read before the optional long.
            return MedalGetEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MedalGetEntity?> {
            return arrayOfNulls(size)
        }
    }
}
