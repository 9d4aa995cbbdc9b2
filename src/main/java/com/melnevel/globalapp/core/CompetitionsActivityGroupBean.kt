/*
 * Holds one competition group and makes it Parcelable by hand: writeToParcel writes three strings
 * and then two booleans as ints, and Creator reads them back in that same order, so any change on
 * one side must be matched on the other.
 */
package com.melnevel.globalapp.core

import android.os.Parcel
import android.os.Parcelable

data class CompetitionsActivityGroupBean(
    val competitionsActivityGroupId: String,
    val groupName: String?,
    val groupRemark: String?,
    var isSelect: Boolean = false,
    var showCurrentGroupLeaderboard: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(competitionsActivityGroupId)
        parcel.writeString(groupName)
        parcel.writeString(groupRemark)
        parcel.writeInt(if (isSelect) 1 else 0) // 写入 isSelect
        parcel.writeInt(if (showCurrentGroupLeaderboard) 1 else 0) // 写入 showCurrentGroupLeaderboard
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CompetitionsActivityGroupBean> {
        /**
         * readString()!! throws if the id came back null, and any nonzero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel) = CompetitionsActivityGroupBean(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0, // isSelect
            parcel.readInt() != 0  // showCurrentGroupLeaderboard
        )

        override fun newArray(size: Int) = arrayOfNulls<CompetitionsActivityGroupBean>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompetitionsActivityGroupBean> = Creator()
    }
}
