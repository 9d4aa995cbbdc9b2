/*
 * Holds the one-key navigation screen's start point, end point, planned route and distance text as
 * Compose state, and turns a chosen location into a route request. Callers first pick which point
 * is being edited with setIsCurrEditStartPoint. updateCurrEditLocation then stores the location,
 * and requestRoutePlanning asks the map layer for directions once both points exist, storing the
 * result and drawing it. generateCnxFile delta-encodes a point list with coding and
 * convertToString into the Tracks text of a Route XML document, writes it to a file and returns
 * its bytes.
 */
package com.melnevel.globalapp.devicemodule.one_key_navigation

import android.util.Xml
import androidx.compose.runtime.mutableStateOf
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UpdateLastNavigationLocationRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.LifecycleMapHelper
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.ktx.getDistance
import com.melnevel.globalapp.ktx.getDistanceUnit
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OneKeyNavigationPlanningViewModel : BaseViewModel() {
    /**
     * Route points from the last planning that returned line locations; null until then, and a
     * later plan without line locations keeps the previous list.
     */
    var lineLocationList: List<Location>? = null
        private set

    /**
     * Each backing MutableState makes Compose recompose whatever reads the public property when it
     * is set.
     */
    private val startPointStateHolder = mutableStateOf<Location?>(null)
    var startPointState: Location?
        get() = startPointStateHolder.value
        set(value) {
            startPointStateHolder.value = value
        }

    private val endPointStateHolder = mutableStateOf<Location?>(null)
    var endPointState: Location?
        get() = endPointStateHolder.value
        set(value) {
            endPointStateHolder.value = value
        }

    /**
     * Formatted distance text shown in the UI and written into the CNX Distance element; it stays
     * "0.0" until a route is planned.
     */
    private val distanceStateHolder = mutableStateOf<String>("0.0")
    var distanceState: String
        get() = distanceStateHolder.value
        set(value) {
            distanceStateHolder.value = value
        }

    /** The route's length in metres, as the route planning gave it. */
    var routeDistance: Double = 0.0
        private set

    /**
     * Unit label that goes with distanceState, refreshed from getDistanceUnit on each successful
     * plan.
     */
    private val distanceUnitStateHolder = mutableStateOf<String>("km")
    var distanceUnitState: String
        get() = distanceUnitStateHolder.value
        set(value) {
            distanceUnitStateHolder.value = value
        }

    /**
     * 当前编辑的是起点还是终点，true: 起点，false: 终点
     */
    private var isCurrentEditStartPoint: Boolean? = null

    /**
     * Delta-encodes points. The first point stays absolute, with its first two parts rounded to 7
     * decimals. The second point stores first-order differences and later points store
     * second-order differences, each scaled by 1e7 and rounded. Differences are taken against raw
     * earlier values, not their rounded forms, and a third value of -65535.0 counts as 0.0.
     * Example for first values 10.0, 10.000001, 10.000003: the output is 10.0, then 10
     * (0.000001×1e7), then 10 ((0.000002−0.000001)×1e7).
     */
    private fun coding(data: List<Triple<Double, Double, Double>>): List<Triple<Double, Double, Double>> {
        if (data.isEmpty()) {
            return emptyList()
        }
        val result = ArrayList<Triple<Double, Double, Double>>()
        // 初始点
        result.add(
            Triple(
                toFixed(data[0].first, 7),
                toFixed(data[0].second, 7),
                if (data[0].third == -65535.0) 0.0 else data[0].third
            )
        )
        // 继续计算后续的点
        for (i in 1..<data.size) {
            val fixedFirst = toFixed(data[i].first, 7)
            val fixedSecond = toFixed(data[i].second, 7)
            val third = if (data[i].third == -65535.0) 0.0 else data[i].third

            val fix = when {
                i == 1 -> Triple(
                    Math.round((fixedFirst - data[i - 1].first) * 1e7).toDouble(),
                    Math.round((fixedSecond - data[i - 1].second) * 1e7).toDouble(),
                    third - if (data[i - 1].third == -65535.0) 0.0 else data[i - 1].third
                )

                else -> {
                    val diffFirst = fixedFirst - data[i - 1].first
                    val diffSecond = fixedSecond - data[i - 1].second
                    // The third part is only a first-order difference and is not scaled, unlike
                    // the other two.
                    val diffThird = third - if (data[i - 1].third == -65535.0) 0.0 else data[i - 1].third
                    Triple(
                        Math.round((diffFirst - (data[i - 1].first - data[i - 2].first)) * 1e7)
                            .toDouble(),
                        Math.round((diffSecond - (data[i - 1].second - data[i - 2].second)) * 1e7)
                            .toDouble(),
                        diffThird
                    )
                }
            }
            result.add(fix)
        }
        return result
    }

    /**
     * Joins points with ";" and their parts with ",". The first triple keeps its Double text, e.g.
     * "10.0,20.0,0.0", while later ones are cut to Int, e.g. ";10,-3,0". The list must not be
     * empty, since diffList[0] throws otherwise.
     */
    private fun convertToString(diffList: List<Triple<Double, Double, Double>>): String {
        val sb = StringBuilder()
        val (first, second, third) = diffList[0]
        sb.append("$first,$second,$third")
        for (i in 1..<diffList.size) {
            val (diffFirst, diffSecond, diffThird) = diffList[i]
            sb.append(";${diffFirst.toInt()},${diffSecond.toInt()},${diffThird.toInt()}")
        }
        return sb.toString()
    }

    /**
     * Rounds half up by scaling, e.g. 1.23456789 with 7 decimals gives 12345678.9 → 12345679 →
     * 1.2345679.
     */
    private fun toFixed(value: Double, decimals: Int): Double {
        val scale = 10.0.pow(decimals)
        return (Math.round(value * scale) / scale)
    }

    /**
     * 生成 CNX 文件内容
     * @param points 坐标点列表
     * @param outputPath 输出文件路径
     */
    @Suppress("unused")
    suspend fun generateCnxFile(
        points: List<Pair<Double, Double>>,
        outputPath: String
    ): ByteArray? {
        return withContext(Dispatchers.IO) {
            try {
                // Every point gets a third value of 0.0, so every encoded third part is zero. An
                // empty point list makes convertToString throw, which the generic catch turns into
                // a null result.
                val encodeData = coding(points.map { Triple(it.first, it.second, 0.0) })
                val latLngData = convertToString(encodeData)
                val serializer = Xml.newSerializer()
                // With append set to false, any existing file at outputPath is truncated.
                val file = FileOutputStream(File(outputPath), false)
                // The XML is built in memory so the same bytes can be written to the file and also
                // returned.
                val byteArrayOutputStream = ByteArrayOutputStream()
                serializer.setOutput(byteArrayOutputStream, "UTF-8")
                serializer.startDocument("UTF-8", true)
                serializer.setFeature(
                    "http://xmlpull.org/v1/doc/features.html#indent-output",
                    true
                )
                serializer.startTag("", "Route")
                serializer.startTag("", "Id")
                serializer.text("0")
                serializer.endTag("", "Id")
                serializer.startTag("", "Distance")
                // Writes the formatted distanceState, so without a planned route this is "0.0".
                serializer.text(distanceState)
                serializer.endTag("", "Distance")
                serializer.startTag("", "Ascent")
                serializer.text("0")
                serializer.endTag("", "Ascent")
                serializer.startTag("", "Descent")
                serializer.text("0")
                serializer.endTag("", "Descent")
                serializer.startTag("", "Encode")
                serializer.text("2")
                serializer.endTag("", "Encode")
                serializer.startTag("", "Lang")
                serializer.text("0")
                serializer.endTag("", "Lang")
                serializer.startTag("", "TracksCount")
                serializer.text(points.size.toString())  // 设置 TracksCount
                serializer.endTag("", "TracksCount")
                serializer.startTag("", "Tracks")
                serializer.text(latLngData)
                serializer.endTag("", "Tracks")
                serializer.startTag("", "Navs")
                serializer.endTag("", "Navs")
                serializer.startTag("", "PointsCount")
                serializer.endTag("", "PointsCount")
                serializer.startTag("", "Points")
                serializer.endTag("", "Points")
                serializer.endTag("", "Route")
                serializer.endDocument()
                file.write(byteArrayOutputStream.toByteArray())
                file.flush()
                file.close()
                return@withContext byteArrayOutputStream.toByteArray()
            } catch (e: IOException) {
                println("Error while generating CNX file: ${e.message}")
                e.printStackTrace()
            } catch (e: Exception) {
                println("An unexpected error occurred: ${e.message}")
                e.printStackTrace()
            }
            // Reached only after a catch, so any failure gives null.
            return@withContext null
        }
    }

    /**
     * Does nothing unless both points are set. A null direction result shows a toast and leaves
     * the earlier distance and route values as they were.
     */
    suspend fun requestRoutePlanning(mapHelper: LifecycleMapHelper) {
        val mapInterface = mapHelper.mapInterface
        val startPoint = startPointState ?: return
        val endPoint = endPointState ?: return

        val directionInformation =
            mapInterface.requestCalculateDirection(listOf(startPoint, endPoint))
        LogUtils.d("requestRoutePlanning directionInformation = $directionInformation")
        if (directionInformation == null) {
            ToastUtils.showShort(R.string.route_too_long_pls_change)
            return
        }
        // distanceState keeps the display text, while routeDistance keeps the raw number; both
        // fall back to zero when the result has no distance.
        distanceState = directionInformation.distance?.getDistance() ?: "0.0"
        routeDistance = directionInformation.distance ?: 0.0
        distanceUnitState = getDistanceUnit()
        directionInformation.lineLocations?.let {
            lineLocationList = it
            mapHelper.draw(
                it,
                bottomPadding = SizeUtils.dp2px(250f).toDouble(),
                topPadding = SizeUtils.dp2px(80f).toDouble()
            )
        }
    }

    /**
     * Must be called before updateCurrEditLocation, which otherwise ignores locations.
     */
    fun setIsCurrEditStartPoint(isEditStartPoint: Boolean) {
        isCurrentEditStartPoint = isEditStartPoint
    }

    /**
     * Sets the start or end point, following the last setIsCurrEditStartPoint call; with no call
     * yet, the location is dropped.
     */
    fun updateCurrEditLocation(location: Location) {
        val isCurrentEditStartPoint = isCurrentEditStartPoint ?: return
        if (isCurrentEditStartPoint) {
            startPointState = location
        } else {
            endPointState = location
        }
    }

    suspend fun updateRecentOneKeyNavigation(
        location: Location,
        mapInterface: MapViewAbstractLayer,
    ) {
        // Any error, including null response data turned into an exception, ends in onFailure,
        // which only prints; nothing reaches the caller.
        runCatching {
            // Only latitude and longitude are copied before decrypt; the name sent is the original
            // location's poiInformation, or an empty string.
            val encryptLocation = Location(
                latitude = location.latitude,
                longitude = location.longitude,
            ).decrypt(mapInterface)
            NewApiService.getInstance()
                .updateLastNavigationLocation(
                    UpdateLastNavigationLocationRequestBean(
                        locationName = location.poiInformation ?: "",
                        latitude = encryptLocation.latitude,
                        longitude = encryptLocation.longitude
                    )
                ).data ?: throw Exception("更新最近一键导航失败")
        }.onSuccess {
            println("更新最近一键导航成功")
        }.onFailure {
            println("更新最近一键导航失败")
        }
    }
}
