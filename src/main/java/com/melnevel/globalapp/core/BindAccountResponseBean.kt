/*
 * Holds a nullable temporary token, a member list and a new-account flag. Member is Parcelable so
 * it can travel in Android bundles and intents. writeToParcel and the Parcel constructor must keep
 * the same field order, or reading back misaligns every later field.
 */
package com.melnevel.globalapp.core

import android.os.Parcel
import android.os.Parcelable

data class BindAccountResponseBean(
    val tempToken: String?,
    val members: List<Member>?,
    val isNewAccount: Boolean?
) {
    data class Member(
        val memberId: Int?,
        val nickName: String?,
        val avatar: String?
    ) : Parcelable {
        // memberId is preceded by a presence flag (0 = null)
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // With memberId 42 this writes 1 then 42; with null it writes only 0. The next read
            // then goes straight to nickName.
            if (memberId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(memberId)
            }
            parcel.writeString(nickName)
            parcel.writeString(avatar)
        }

        /**
         * Zero means the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Member> {
            override fun createFromParcel(parcel: Parcel): Member {
                return Member(parcel)
            }

            override fun newArray(size: Int): Array<Member?> {
                return arrayOfNulls(size)
            }
        }

    }
}
