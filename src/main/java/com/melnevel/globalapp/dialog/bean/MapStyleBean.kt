/*
 * Describes a map style choice with an optional extra value and an image resource, and flattens it
 * into a Parcel so it can travel in a Bundle or Intent.
 */
package com.melnevel.globalapp.dialog.bean

import android.os.Parcel
import android.os.Parcelable

class MapStyleBean(
    var style: String,
    var styleExtra: String? = null,
    var styleName: String,
    var styleImage: Int,
    var isSelected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order in createFromParcel, and isSelected is stored as
     * 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(style)
        parcel.writeString(styleExtra)
        parcel.writeString(styleName)
        parcel.writeInt(styleImage)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<MapStyleBean> {
        override fun createFromParcel(parcel: Parcel): MapStyleBean {
            // If style or styleName was written as null, reading it back throws here.
            return MapStyleBean(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MapStyleBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapStyleBean> = Creator()
    }
}
