/*
 * Builds a cycling activity FIT file from one stored ride summary and its list of track points,
 * using the FIT encoder on the IO dispatcher. Messages go out in a fixed order: file ID, one
 * record per point, one session, activity, device info, one lap per non-empty 5 km group, then
 * sport, and then the encoder is closed. The session, activity, device info and lap messages share
 * one timestamp taken once before writing. Start times and record timestamps come from stored
 * millisecond values converted to FIT seconds. On failure the encoder is closed and the partial
 * file is deleted.
 */
package com.melnevel.globalapp.util.fit

import android.app.Activity
import com.garmin.fit.ActivityMesg
import com.garmin.fit.DateTime
import com.garmin.fit.DeviceInfoMesg
import com.garmin.fit.Event
import com.garmin.fit.EventType
import com.garmin.fit.FileEncoder
import com.garmin.fit.FileIdMesg
import com.garmin.fit.Fit
import com.garmin.fit.LapMesg
import com.garmin.fit.RecordMesg
import com.garmin.fit.SessionMesg
import com.garmin.fit.Sport
import com.garmin.fit.SportMesg
import com.garmin.fit.SubSport
import com.melnevel.core.database.entities.OnlineSportsDataEntity
import com.melnevel.core.database.entities.OnlineSportsRecordEntity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import java.io.File
import java.io.IOException
import java.util.TimeZone
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FitFileUtils {

    /**
     * All helpers live in the companion object and keep no state between calls, so
     * generateCyclingFitFile can be called without creating an instance.
     */
    companion object {

        private val FIT_EPOCH_TIME = 631065600000L  //FIT纪元时间 (1989-12-31T00:00:00.000Z)
        /**
         * Written as -65535f in place of a missing altitude, distance or speed on a record.
         */
        private val INVALID_DATA = -65535

        private fun convertCurrentTimeToFitDateTime(): DateTime {
            // Both operands are whole seconds, so the milliseconds are truncated before the epoch
            // shift; FIT_EPOCH_TIME / 1000 is 631065600.
            val epochSeconds = System.currentTimeMillis() / 1000 - (FIT_EPOCH_TIME / 1000)
            return DateTime(epochSeconds)
        }

        private fun convertMillisToFitDateTime(timestampMillis: Long): DateTime {
            // Example: 631065601500 ms gives 631065601 − 631065600 = 1 FIT second; the trailing
            // 500 ms are dropped.
            val epochSeconds = timestampMillis / 1000 - (FIT_EPOCH_TIME / 1000)
            return DateTime(epochSeconds)
        }

        // 度数转半圆数
        private fun degreesToSemiCircles(degrees: Double): Int {
            // One degree is 2^31 / 180 semicircles, so 90.0 gives 1073741824 and −45.0 gives
            // −536870912; the fraction is dropped by toInt.
            return ((degrees * (1L shl 31)) / 180L).toInt()
        }

        private fun splitByDistanceInterval(dataList: List<OnlineSportsRecordEntity>): List<List<OnlineSportsRecordEntity>> {
            val splitList = mutableListOf<List<OnlineSportsRecordEntity>>()

            // Example: a last distance of 12300 m gives 12.3, which rounds up to 13 km. An empty
            // list gives 0, so no groups are produced.
            val totalDistance = ceil((dataList.lastOrNull()?.distance ?: 0.0f) / 1000.0f).toInt()// 取最后一个元素的distance计算总距离（公里，向上取整）

            val distanceInterval = 5000.0f

            // Continuing the example, ceil(13 / 5.0) = 3 groups covering [0, 5000], [5000, 10000]
            // and [10000, 15000] metres.
            val times = ceil(totalDistance / 5.0).toInt()

            LogUtils.d("splitByDistanceInterval-> totalDistance:$totalDistance, times:$times, distanceInterval:$distanceInterval, dataList.size:" + dataList.size)

            for (index in 0 until times) {
                LogUtils.d("index--->:$index")

                val splitData = mutableListOf<OnlineSportsRecordEntity>()
                // Each group scans the whole list, so the cost is groups × records. Group order
                // follows distance, and the records inside a group keep their list order.
                for (data in dataList) {
                    val start = distanceInterval * index
                    val end = distanceInterval * (index + 1)

                    val distance = data.distance ?: 0.0f
                    // Both ends are inclusive, so a record at exactly 5000 m joins two adjacent
                    // groups. A null distance counts as 0 and lands in the first group. Records
                    // farther than the last record's rounded distance fall into no group.
                    if (distance in start..end) {
                        splitData.add(data)
                    }
                }
                splitList.add(splitData)
            }

            return splitList
        }

        /**
         * 生成骑行FIT文件
         * @param ctx 用于读取应用版本
         * @param filePath 文件路径
         * @param onlineSportsDataEntity 记录数据
         * @param onlineSportsRecordEntityList 记录列表
         */
        suspend fun generateCyclingFitFile(ctx: Activity, filePath: String, onlineSportsDataEntity: OnlineSportsDataEntity, onlineSportsRecordEntityList: List<OnlineSportsRecordEntity>) = withContext(Dispatchers.IO) {
            // Only IOException is turned into a false result. Any other exception reaches the
            // caller.
            // 创建FileEncoder对象
            val encode = FileEncoder(File(filePath), Fit.ProtocolVersion.V1_0)
            try {

                // 获取当前时区在当前时刻的偏移（含夏令时）
                val rawOffsetMillis = TimeZone.getDefault().getOffset(System.currentTimeMillis())

                LogUtils.d("rawOffsetMillis:$rawOffsetMillis, 小时:${rawOffsetMillis / 1000 / 60 / 60}")

                // 当前时间，用于各消息的时间戳
                val currentFitTime = convertCurrentTimeToFitDateTime()

                /**
                 * 7.写入文件ID数据
                 */
                val fileIdMesg = FileIdMesg().apply {
                    // A missing start time is written as DateTime(0), which is the FIT epoch
                    // itself.
                    setTimeCreated(if (onlineSportsDataEntity.startTime != null) convertMillisToFitDateTime(onlineSportsDataEntity.startTime!!) else DateTime(0)) // 创建时间
                    setManufacturer(115) // 制造商
                    setType(com.garmin.fit.File.ACTIVITY) // 文件类型
                }
                encode.write(fileIdMesg)

                /**
                 * 3.写入记录数据
                 */
                onlineSportsRecordEntityList.forEach { data ->
                    val recordMesg = RecordMesg()
                    // A missing coordinate is written as the FIT invalid value instead of a
                    // converted value.
                    recordMesg.setPositionLong(data.lng?.let { degreesToSemiCircles(it) } ?: Fit.SINT32_INVALID)
                    recordMesg.setPositionLat(data.lat?.let { degreesToSemiCircles(it) } ?: Fit.SINT32_INVALID)
                    // Missing values are written as INVALID_DATA rather than skipped, so every
                    // record carries all three fields.
                    recordMesg.setAltitude(data.altitude ?: INVALID_DATA.toFloat())
                    recordMesg.setDistance(data.distance ?: INVALID_DATA.toFloat())
                    recordMesg.setSpeed(data.speed ?: INVALID_DATA.toFloat())
                    // A record without a time gets a null timestamp instead of a converted value.
                    recordMesg.setTimestamp(if (data.time != null) convertMillisToFitDateTime(data.time!!) else null)

                    encode.write(recordMesg)
                }

                /**
                 * 4.写入会话数据
                 */
                val sessionMesg = SessionMesg().apply {
                    // 原始数据提取
                    val movingTimeSeconds = onlineSportsDataEntity.totalMovingTime?.let { it.toFloat() / 1000 } ?: 0f // 移动时间
                    val elapsedTimeSeconds = onlineSportsDataEntity.totalTime?.let { it.toFloat() / 1000 } ?: 0f // 耗时

                    // 从记录列表中计算指标
                    val maxSpeed = onlineSportsRecordEntityList.maxByOrNull { it.speed ?: 0.0f }?.speed ?: 0f
                    // Null altitudes add 0 to the sum but still count in the divisor, which lowers
                    // the average.
                    val avgAltitude = onlineSportsRecordEntityList.map { it.altitude }
                        .sumOf { (it ?: 0.0f).toDouble() } / onlineSportsRecordEntityList.size
                    // Null altitudes compare as 0. The value taken is the chosen record's own
                    // altitude, which becomes 0f when null.
                    val minAltitude = onlineSportsRecordEntityList.minByOrNull { it.altitude ?: 0.0f }?.altitude ?: 0f
                    val maxAltitude = onlineSportsRecordEntityList.maxByOrNull { it.altitude ?: 0.0f }?.altitude ?: 0f
                    val totalDistance = (onlineSportsDataEntity.totalDistance ?: 0f).toFloat() // 总距离

                    val startTime = onlineSportsDataEntity.startTime?.let { convertMillisToFitDateTime(it) } ?: DateTime(0)

                    val time = currentFitTime

                    // 基础时间指标
                    setTimestamp(time)// 记录时间戳
                    setStartTime(startTime)// 开始时间
                    setTotalElapsedTime(elapsedTimeSeconds) // 总耗时（秒）
                    setTotalMovingTime(movingTimeSeconds) // 总移动时间（秒）

                    // 速度指标
                    setTotalDistance(totalDistance) // 总里程
                    // Uses moving time, not elapsed time: 10000 m over 2000 s gives 5 m/s. Zero
                    // moving time gives 0 instead of dividing.
                    setAvgSpeed(onlineSportsDataEntity.totalDistance?.let { if (movingTimeSeconds > 0f) it / movingTimeSeconds else 0f } ?: 0f) // 平均速度
                    setMaxSpeed(maxSpeed)

                    // 海拔指标
                    setAvgAltitude(avgAltitude.toFloat())
                    setMaxAltitude(maxAltitude)
                    // The stored total is truncated to whole metres; a null total is passed on as
                    // null.
                    setTotalAscent(onlineSportsDataEntity.totalAltitude?.toInt()) // 总升高（累计爬升高度）
                    setMinAltitude(minAltitude) // 最低点高度
                }

                encode.write(sessionMesg)

                /**
                 * 5.写入活动数据
                 */
                val activityMesg = ActivityMesg().apply {
                    val movingTimeSeconds = onlineSportsDataEntity.totalMovingTime?.let { it.toFloat() / 1000 } ?: 0f // 移动时间
                    val time = currentFitTime

                    setTimestamp(time)// 记录时间戳
                    // The offset includes daylight saving. For UTC+8, 28800 seconds are added to
                    // the UTC FIT timestamp.
                    setLocalTimestamp(time.timestamp + rawOffsetMillis / 1000) // 本地时间戳

                    setTotalTimerTime(movingTimeSeconds) // 总计时时间
                    // Matches the single session message written above.
                    setNumSessions(1) // 会话数
                    setType(com.garmin.fit.Activity.MANUAL)
                    setEvent(Event.ACTIVITY) // 事件
                    setEventType(EventType.STOP) // 事件类型
                }

                encode.write(activityMesg)

                /**
                 * 6.写入设备信息
                 */
                val deviceInfoMesg = DeviceInfoMesg().apply {
                    setTimestamp(currentFitTime)
                    setManufacturer(115) // 制造商
                    setProduct(19999) // 产品

                    // 取应用版本的主、次版本号作为软件版本
                    try {
                        val version = Util.getVersionName(ctx)
                        // Only the first two dot-separated parts are used, so "1.2.3" becomes
                        // 1.2f. A version with no dot fails the destructuring, and the catch then
                        // leaves the software version unset.
                        val (major, minor) = version.split(".")
                        val formattedVersion = "$major.$minor".toFloat()
                        setSoftwareVersion(formattedVersion)
                        LogUtils.d("软件版本: $formattedVersion")
                    } catch (e: Throwable) {
                        // 版本解析失败时忽略
                    }

                    setDeviceType(0) // 设备类型
                    setSerialNumber(12345)
                }

                encode.write(deviceInfoMesg)

                /**
                 * 写入分圈数据
                 */
                // 按5公里分组
                splitByDistanceInterval(onlineSportsRecordEntityList).forEach { split ->
                    if (split.isNotEmpty()) {
                        val lastData = split.last()
                        val firstData = split.first()
                        val distance = (lastData.distance ?: 0f) - (firstData.distance ?: 0f) // 总距离
                        // Seconds are truncated here, so the speed uses whole seconds while the
                        // elapsed and timer times below keep fractions. Example: 4980 m from
                        // 1000000 ms to 1996000 ms gives 996 s and 5.0 m/s.
                        val time = ((lastData.time ?: 0L) - (firstData.time ?: 0L)) / 1000 // 总耗时
                        val speed = if (time != 0L) distance / time else 0f

                        val lapMesg = LapMesg().apply {
                            setStartTime(if (firstData.time != null) convertMillisToFitDateTime(firstData.time!!) else null) // 开始时间

                            setTimestamp(currentFitTime) // 记录时间戳
                            setTotalElapsedTime(((lastData.time ?: 0L) - (firstData.time ?: 0L)) / 1000.0f) // 耗时
                            setTotalTimerTime(((lastData.time ?: 0L) - (firstData.time ?: 0L)) / 1000.0f) // 总时间

                            // A missing last distance gives 0; a missing first distance is treated
                            // as starting from 0.
                            setTotalDistance(lastData.distance?.let { it - (firstData.distance ?: 0f) } ?: 0f) // 总距离
                            setAvgSpeed(speed) // 平均速度
                            setMaxSpeed(split.maxBy { it.speed ?: 0f }.speed ?: 0f) // 最大速度
                            setAvgAltitude(split.map { it.altitude }.sumOf { (it ?: 0f).toDouble() }.div(split.size).toFloat()) // 平均高度
                            setMaxAltitude(split.maxBy { it.altitude ?: 0f }.altitude ?: 0f) // 最高点高度

                            setSport(Sport.CYCLING) // 运动类型
                            setSubSport(SubSport.ROAD) // 子运动类型
                            setEvent(Event.LAP) // 事件
                            setEventType(EventType.STOP) // 事件类型
                        }
                        encode.write(lapMesg)
                    }
                }

                /**
                 * 9.写入运动类型
                 */
                val sportMesg = SportMesg().apply {
                    setSport(Sport.CYCLING) // 运动类型
                    setSubSport(SubSport.ROAD) // 子运动类型
                    setName("Cycling") // 运动名称
                }
                encode.write(sportMesg)

                /**
                 * 10.关闭文件编码器
                 */
                encode.close()
                // Reached only after close returns, so true means the encoder finished writing. A
                // failure in close is handled by the catch below.
                true
            } catch (e: Throwable) {
                // Wrapping close in runCatching keeps a second error from replacing the original
                // exception. The partial file is deleted for every exception type, before the
                // rethrow check.
                runCatching { encode.close() }
                File(filePath).delete()
                if (e !is IOException) throw e
                e.printStackTrace()
                false
            }
        }
    }
}
