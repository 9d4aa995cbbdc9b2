/*
 * Carries the fields of a club-activity update through an Android Parcel, writing and reading each
 * field in one fixed order. writeToParcel and Creator.createFromParcel must mirror each other step
 * for step. Nullable numbers are preceded by an int flag: 0 means absent, 1 means present.
 * Nullable strings rely on writeString's own null handling. The nested coordinate is written
 * inline, so its two doubles sit between gatherPlace and joinCountLimit in the stream.
 */
package com.melnevel.globalapp.core

import android.os.Parcel
import android.os.Parcelable

data class UpdateClubActivityRequestBean(
    // 活动数据id
    val id: Long,
    // 活动开始时间
    val startTime: String,
    // 开始报名时间
    val joinStartTime: String,
    // 报名截止时间
    val joinEndTime: String,
    // 线路id
    val roadBookId: Long?,
    // 集合点
    val gatherPlace: String,
    // 集合点坐标
    val gatherCoordinate: GatherCoordinateBean,
    // 活动人数上限
    val joinCountLimit: Int,
    // 路线名
    val routeBookName: String? = null,
    // 路线距离
    val routeBookDistance: Int? = null,
    // 路线集合点名
    val routeBookStartName: String? = null,
    // 路线集合点纬度
    val routeBookStartLat: Double? = null,
    // 路线集合点经度
    val routeBookStartLng: Double? = null,
    val routeBookImg: String? = null
) : Parcelable {

    /**
     * Written as two bare doubles with no null flag, because gatherCoordinate is non-null in the
     * outer bean.
     */
    data class GatherCoordinateBean(
        // 集合点纬度
        val latitude: Double,
        // 集合点经度
        val longitude: Double
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flag: Int) {
            parcel.writeDouble(this.latitude)
            parcel.writeDouble(this.longitude)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<GatherCoordinateBean> {
            override fun createFromParcel(parcel: Parcel): GatherCoordinateBean {
                // Reads latitude first, then longitude, to match writeToParcel; reversing either
                // side would silently swap the coordinates.
                return GatherCoordinateBean(
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<GatherCoordinateBean?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GatherCoordinateBean> = Creator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeLong(this.id)
        parcel.writeString(this.startTime)
        parcel.writeString(this.joinStartTime)
        parcel.writeString(this.joinEndTime)
        // Example: a null roadBookId writes only 0; a roadBookId of 42 writes 1 and then 42L, and
        // the reader checks that flag before calling readLong.
        if (this.roadBookId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(this.roadBookId)
        }
        parcel.writeString(this.gatherPlace)
        // Written inline rather than through writeParcelable, so no class name is stored and the
        // reader must call GatherCoordinateBean.CREATOR directly.
        this.gatherCoordinate.writeToParcel(parcel, flag)
        parcel.writeInt(this.joinCountLimit)
        // writeString accepts null and readString gives it back as null, so no presence flag is
        // needed here.
        parcel.writeString(this.routeBookName)
        if (this.routeBookDistance == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.routeBookDistance)
        }
        parcel.writeString(this.routeBookStartName)
        if (this.routeBookStartLat == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(this.routeBookStartLat)
        }
        if (this.routeBookStartLng == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(this.routeBookStartLng)
        }
        // This is the last field in the stream; a new field must be added at the same position in
        // both this method and createFromParcel.
        parcel.writeString(this.routeBookImg)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpdateClubActivityRequestBean> {
        override fun createFromParcel(parcel: Parcel): UpdateClubActivityRequestBean {
            // The reads follow the constructor's parameter order, which is also the write order.
            // The four !! reads match non-null fields, so a parcel produced by writeToParcel never
            // yields null there.
            return UpdateClubActivityRequestBean(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                GatherCoordinateBean.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateClubActivityRequestBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateClubActivityRequestBean> = Creator()
    }
}
