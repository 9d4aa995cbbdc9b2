/*
 * Holds the serializable description of one recorded activity: its identity and timing, location,
 * aggregate metrics, per-terrain breakdowns, zone distributions, and attached device, equipment
 * and pace data. Many numeric fields default to -65535 and others default to null, so callers must
 * check for both kinds of "not supplied" marker before using a value. Fields with a private
 * setter, which include most lists and nested objects, can be assigned only from inside this
 * class. UpAndDownSlopeZoomBean formats its stored values each time they are read, while the other
 * nested types only hold data.
 */
package com.melnevel.globalapp.bean

import com.melnevel.globalapp.core.SegmentInfo
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UtilsBigDecimal
import java.io.Serializable
import java.util.Locale

/**
 * Every nested type declared here also implements Serializable, so those objects can be serialized
 * along with the bean.
 */
class RideActivityDescriptionBean : Serializable {

    var shareUrl: String = ""

    var title: String = ""

    var status: Int = 0

    var startTime: String = ""

    var endTime: String = ""

    var cityName: String = ""

    var descr: String = ""

    var memberName: String = ""

    var memberId: Long = 0

    var fitUrl: String = ""

    /**
     * A default of -65535.0 marks a value that was never set, whereas avgSpeed starts at 0.0,
     * which cannot be told apart from a real zero reading.
     */
    var maxSpeed: Double = -65535.0

    var avgSpeed: Double = 0.0

    var avgMovingSpeed: Double = -65535.0

    /**
     * For these Int metrics, -65535 means the value was never set; 0 is a genuine reading, so
     * checks must compare against -65535 rather than against zero.
     */
    var avgPower: Int = -65535
    var avgHrm: Int = -65535
    var avgCad: Int = -65535
    /**
     * Each of these lists stays null until the class itself assigns it, so readers must handle
     * null as distinct from an empty list.
     */
    var avgPco: MutableList<Double>? = null
        private set
    var avgPedSmooth: MutableList<Double>? = null
        private set
    var avgBalance: MutableList<Double>? = null
        private set
    var avgTQEffect: MutableList<Double>? = null
        private set
    var avgPowerPhaseStart: MutableList<Double>? = null
        private set
    var avgPowerPhaseEnd: MutableList<Double>? = null
        private set
    var avgPowerPhasePeakStart: MutableList<Double>? = null
        private set
    var avgPowerPhasePeakEnd: MutableList<Double>? = null
        private set
    var maxPower: Int = -65535
    var maxHrm: Int = -65535
    var maxCad: Int = -65535
    var peakPower: MutableList<PeakPowerBean>? = null
        private set
    var totalAscent: Int = -65535
    var totalDescent: Int = -65535
    var avgAltitude: Int = -65535
    var maxAltitude: Int = -65535
    var minAltitude: Int = -65535
    var minHrm: Int = -65535
    var avgTemperature: Int = -65535
    var maxTemperature: Int = -65535
    var calorie: Int = 0

    // Stored in tenths; read back divided by 10
    var maxStepStride: Int? = null
        get() = field?.let { it / 10 }
        private set
    /**
     * Unlike the stride fields, frequency is returned exactly as stored, with no scaling.
     */
    var maxStepFrequency: Int? = null
        private set
    /**
     * The division is integer division, so a stored value of 1257 reads back as 125 and the
     * remainder is dropped.
     */
    var avgStepStride: Int? = null
        get() = field?.let { it / 10 }
        private set
    var avgStepFrequency: Int? = null
        private set
    var stepCount: Int? = null
        private set

    /**
     * Both times share the -65535 sentinel, so derived values such as moving time against total
     * time are meaningful only when neither field still holds it.
     */
    var totalTime: Int = -65535
    var movingTime: Int = -65535

    /**
     * Each zone list holds ZoomBean entries, and each entry carries its own percentage and time.
     */
    var hrZoom: MutableList<ZoomBean>? = null
        private set
    var cadZoom: MutableList<ZoomBean>? = null
        private set
    var powerZoom: MutableList<ZoomBean>? = null
        private set
    var spZoom: MutableList<ZoomBean>? = null
        private set
    var upAndDownSlopeZoom: MutableList<UpAndDownSlopeZoomBean>? = null
        private set
    var productType: Int? = null
    var cityID: Int? = null
    var provinceName: String? = null
    var product: Int? = null
        private set
    var segmentCount: Int? = null
        private set
    var segmentList: MutableList<SegmentInfo>? = null
        private set
    var met: Float? = null
        private set
    var pwrNP: String? = null
        private set
    var pwrIF: String? = null
        private set
    var pwrTSS: String? = null
        private set
    var rideDistance: Int = -65535
    /**
     * In the downslope, upslope and flat groups, speed, cadence, power and heart-rate fields use
     * null for "absent", but grade and vertical-speed fields use -65535.
     */
    var downslopeAvgSpeed: Double? = null
    var downslopeMaxSpeed: Double? = null
    var downslopeAvgCad: Int? = null
    var downslopeMaxCad: Int? = null
    var downslopeMaxGrade: Double = -65535.0
    var downslopeAvgGrade: Double = -65535.0
    var downslopeMaxPower: Int? = null
    var downslopeAvgPower: Int? = null
    var downslopeMaxHrm: Int? = null
    var downslopeAvgHrm: Int? = null
    var downslopeAvgVerticalSpeed: Int = -65535
    var downslopeMaxVerticalSpeed: Int = -65535
    var upslopeMaxSpeed: Double? = null
    var upslopeAvgSpeed: Double? = null
    var upslopeMaxCad: Int? = null
    var upslopeAvgCad: Int? = null
    var upslopeMaxPower: Int? = null
    var upslopeAvgPower: Int? = null
    var upslopeMaxHrm: Int? = null
    var upslopeAvgHrm: Int? = null
    var upslopeMaxGrade: Double = -65535.0
    var upslopeAvgGrade: Double = -65535.0
    var upslopeAvgVerticalSpeed: Int = -65535
    var upslopeMaxVerticalSpeed: Int = -65535
    var flatMaxSpeed: Double? = null
    var flatAvgSpeed: Double? = null
    var flatMaxCad: Int? = null
    var flatAvgCad: Int? = null
    var flatMaxPower: Int? = null
    var flatAvgPower: Int? = null
    var flatMaxHrm: Int? = null
    var flatAvgHrm: Int? = null
    var errorType: Int = 0         /*错误码*/
    var deviceInfo: DeviceInfoBean? = null
        private set
    var upslopeDistance: Int = -65535
    var upslopeTime: Int? = null
    /**
     * The terrain distances use different types: upslope is an Int with the -65535 sentinel,
     * downslope is a Double with -65535.0, and flat is a nullable Long.
     */
    var downslopeDistance: Double = -65535.0
    var downslopeTime: Int? = null
    var flatDistance: Long? = null
    var flatTime: Int? = null
    var exerciseType: Int = 0
    var hideStartAndEnd: Boolean? = null
        private set
    var hideStartAndEndDistance: Int? = null
        private set
    var paceDetail: PaceDetailBean? = null
        private set
    var fraction: Double? = null
    var dataSyncStravaStatus: Int? = null
        private set
    var equipmentInfo: EquipmentInfo? = null
        private set
    var trainingLoad: Long? = null
        private set
    var fatPercent: Int? = null
        private set
    var carbPercent: Int? = null
        private set
    var trainingEffectAnaerobic: Double? = null
        private set
    var trainingEffectAerobic: Double? = null
        private set
    var staminaEnd: Int? = null
        private set
    var staminaMin: Int? = null
        private set
    var staminaStart: Int? = null
        private set
    var isMerged: Boolean = false
        private set
    var altitudeOffset: Int? = null
    var isShowSegmentDialogs: Boolean = false
        private set
    /**
     * All four coordinates are nullable and independent, so a start position can be present
     * without an end position.
     */
    var startPosLat: Double? = null
    var startPosLon: Double? = null
    var endPosLat: Double? = null
    var endPosLon: Double? = null
    var isRectangleWatermarkingThumbnail: Boolean = false
        private set
    var jsonUrl: String = ""
    var exerciseTypeOssPath: String? = null
        private set
    var distanceLongIcon: String? = null
        private set
    var isOfficial: Boolean? = null
        private set
    var fitFixed: Boolean? = null
        private set
    var openStatus: Int = 0
    var thumbnail: String? = null
    var thumbnailRed: String? = null
    var memberImg: String = ""

    /**
     * All properties are val, so a DeviceInfoBean cannot be changed after it is built; only
     * deviceImage is non-null.
     */
    data class DeviceInfoBean(
        val deviceName: String?,
        val deviceImage: String,
        val softwareVersion: String?
    ) : Serializable

    // 装备信息
    data class EquipmentInfo(
        val id: String,
        val equipmentName: String,
        val equipmentMileage: Int,
        val imageUrl: String?
    ) : Serializable

    /**
     * The kmPaceItem reference is fixed once constructed, but the list it points to can still have
     * items added or removed.
     */
    data class PaceDetailBean(
        var avgPace: Int?,
        var bestPace: Int?,
        val kmPaceItem: MutableList<KmPaceItemBean>?
    ) : Serializable

    data class KmPaceItemBean(
        var beginDistance: Double?,
        var endDistance: Double?,
        var kmPaceValue: Int?
    ) : Serializable

    /**
     * The selection state and type can be changed from outside, but idx can be assigned only
     * within this class.
     */
    class PeakPowerBean : Serializable {
        var type: String = ""

        val maxPower: String = ""

        var isSelected: Boolean = false
        var idx: Int = 0
            private set
    }

    /**
     * Only type is a constructor property, so the generated equals, hashCode and copy consider
     * type alone and ignore distance and percentage.
     */
    data class UpAndDownSlopeZoomBean(var type: Int) : Serializable {

        var distance: String = "0"
            get() {
                val unitType = CommonUtils.getUnitType("distance")
                return String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    ValueUnitConverter.getDistanceKm(field.toDouble(), unitType)
                ) + ValueUnitConverter.getUnitDistanceKm(
                    field.toDouble(),
                    unitType
                )
            }
        /**
         * The value is stored as a fraction and scaled by 100 on read through UtilsBigDecimal.mul,
         * so a stored 0.25 reads back as 25.0.
         */
        var percentage: Float = 0f
            /**
             * 百分比
             */
            get() = UtilsBigDecimal.mul(field.toDouble(), 100.0, 1).toFloat()
    }

    /**
     * Every field is a constructor property, so equality compares all seven; describe defaults to
     * null and time may be null.
     */
    data class ZoomBean(
        var grade: Int,
        var zoom: String,              /*区间名称*/
        var percentage: Float,
        var startNum: Int,
        var endNum: Int,
        var time: Int?,
        var describe: String? = null
    ) : Serializable
}
