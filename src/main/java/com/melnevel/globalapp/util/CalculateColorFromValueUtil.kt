/*
 * Turns each entry of locations into one color, in the same order, for one metric: speed, cadence,
 * heart rate or power. Each public list method reads its field from a Location, using zero when it
 * is null. It passes that value to the matching getColorBy helper, which blends green toward red
 * by how far the value sits inside the metric's range and returns fixed colors outside it.
 * adjustColorBrightness then sets every color to full saturation and brightness. Nothing is
 * cached, so each call walks the whole list again.
 */
package com.melnevel.globalapp.util

import android.animation.ArgbEvaluator
import android.graphics.Color
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

class CalculateColorFromValueUtil(
    val locations: List<Location>,
) {

    //修改颜色亮度，避免过于暗沉
    private fun adjustColorBrightness(color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)

        // 控制亮度和饱和度
        hsv[2] = 1.0f //亮度设为最大，过滤掉过于暗淡的颜色
        hsv[1] = 1.0f //饱和度设为最大, 过滤掉太白的颜色

        // Only the hue of the input survives, so inputs that share a hue but differ in shading map
        // to the same output.
        return Color.HSVToColor(hsv)
    }

    /**
     * A cadence in [0, 160) gives fraction cadence / 160, so 80 gives 0.5, halfway from green to
     * red. A negative value, or 160 and above, falls through to red.
     */
    private fun getColorByCad(cad: Int): Int {
        val ranges = getCadRange().take(1)
        val base = listOf(0xFF00E844.toInt(), 0xFFFF241E.toInt()) //渐变色

        val evaluator = ArgbEvaluator()

        for (i in ranges.indices) {
            val range = ranges[i]
            if (cad >= range.first && cad < range.second) {
                val fraction = (cad - range.first).toFloat() / (range.second - range.first)
                val startColor = base[i]
                val endColor = base[i + 1]

                // ArgbEvaluator blends the two ARGB colors channel by channel by fraction, which
                // lies in [0, 1) because of the range check above.
                return evaluator.evaluate(fraction, startColor, endColor) as Int
            }
        }

        return 0xFFFF241E.toInt()//默认为红色
    }

    /**
     * Heart rate is scaled over [60, 200), so 130 gives (130 - 60) / 140 = 0.5. Values outside the
     * range are split by side: 200 and above is red, and below 60 is green.
     */
    private fun getColorByHeartRate(heartRate: Int): Int {
        val ranges = getHeartRateRange().take(1)
        val base = listOf(0xFF00E844.toInt(), 0xFFFF241E.toInt()) //渐变色

        val evaluator = ArgbEvaluator()

        for (i in ranges.indices) {
            val range = ranges[i]
            if (heartRate >= range.first && heartRate < range.second) {
                val fraction = (heartRate - range.first).toFloat() / (range.second - range.first)
                val startColor = base[i]
                val endColor = base[i + 1]
                return evaluator.evaluate(fraction, startColor, endColor) as Int
            }
        }

        return if (heartRate >= ranges.first().first) {
            0xFFFF241E.toInt() //高于最大区间则使用红色
        } else {
            0xFF00E844.toInt() //低于最小区间则使用绿色
        }
    }

    /**
     * Power in [0, 500) gives fraction power / 500, so 250 gives 0.5. A value of 500 and above, or
     * a negative one, gives red.
     */
    private fun getColorByPower(power: Int): Int {
        val ranges = getPowerRange().take(1)
        val base = listOf(0xFF00E844.toInt(), 0xFFFF241E.toInt()) //渐变色

        val evaluator = ArgbEvaluator()

        for (i in ranges.indices) {
            val range = ranges[i]
            if (power >= range.first && power < range.second) {
                val fraction = (power - range.first).toFloat() / (range.second - range.first)
                val startColor = base[i]
                val endColor = base[i + 1]

                return evaluator.evaluate(fraction, startColor, endColor) as Int
            }
        }

        return 0xFFFF241E.toInt()//默认为红色
    }

    /**
     * The range depends on the sport. A speed of 2.2 is halfway for a non-cycling sport, since 2.2
     * / 4.40 = 0.5, but only about a fifth of the way when cycling, since 2.2 / 11.11 ≈ 0.2.
     */
    private fun getColorBySpeed(speed: Double, isCyclingSport: Boolean): Int {
        val ranges = getSpeedRange(isCyclingSport).take(1)
        val base = listOf(0xFF00E844.toInt(), 0xFFFF241E.toInt()) //渐变色

        val evaluator = ArgbEvaluator()

        for (i in ranges.indices) {
            val range = ranges[i]
            if (speed >= range.first && speed < range.second) {
                val fraction =
                    (speed - range.first).toFloat() / (range.second - range.first).toFloat()
                val startColor = base[i]
                val endColor = base[i + 1]
                return evaluator.evaluate(fraction, startColor, endColor) as Int
            }
        }

        return 0xFFFF241E.toInt()//默认为红色
    }

    private fun getCadRange(): List<Pair<Int, Int>> {
        return listOf(
            0 to 160,
        ) //转速的范围
    }

    private fun getHeartRateRange(): List<Pair<Int, Int>> {
        return listOf(
            60 to 200,
        ) //心率的范围
    }

    private fun getPowerRange(): List<Pair<Int, Int>> {
        return listOf(0 to 500)
    }

    private fun getSpeedRange(isCyclingSport: Boolean): List<Pair<Double, Double>> {
        return if (!isCyclingSport) {
            listOf(
                0.0 to 4.40,//非骑行运动的速度范围
            )
        } else {
            listOf(
                0.0 to 11.11, //骑行速度的范围
            )
        }
    }

    /**
     * A null speed becomes 0.0, the bottom of the range, so it is drawn green.
     */
    fun getSpeedColorList(isCyclingSport: Boolean): List<Int> {
        val cadenceColors = locations.map { location ->
            //location是一个点，由一个经纬度组成
            val cad = location.speed ?: 0.0
            adjustColorBrightness(getColorBySpeed(cad, isCyclingSport))
        }
        return cadenceColors
    }

    fun getCadColorList(): List<Int> {
        val cadenceColors = locations.map { location ->
            // 获取转速数据
            val cad = location.cadence ?: 0
            adjustColorBrightness(getColorByCad(cad))
        }
        return cadenceColors
    }

    /**
     * A missing heart rate becomes 0, which is below 60 and so drawn green.
     */
    fun getHeartRateColorList(): List<Int> {
        val heartRateColors = locations.map { location ->
            // 获取心率数据
            val heartRate = location.heartRate ?: 0
            adjustColorBrightness(getColorByHeartRate(heartRate))
        }
        return heartRateColors
    }

    fun getPowerColorList(): List<Int> {
        val powerColors = locations.map { location ->
            // 获取功率数据
            val power = location.power ?: 0
            adjustColorBrightness(getColorByPower(power))
        }
        return powerColors
    }
}
