package com.melnevel.globalapp.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
* 常用数学 BigDecimal 计算方法工具类
*/
object UtilsBigDecimal {
    private const val DECIMAL_POINT_NUMBER = 2 // 保留小数点的位数

    /**
     * @param d1                第一个数
     * @param d2               第二个数
     * @param decimalPointNumber 结果保留小数点位数,默认使用DECIMAL_POINT_NUMBER
     * @param roundingModel    BigDecimal.ROUND_值，默认BigDecimal.ROUND_HALF_UP   四舍五入
     * @return double          两数相加后的结果
     */
    @JvmStatic
    fun add(d1: Double, d2: Double, decimalPointNumber: Int = DECIMAL_POINT_NUMBER, roundingModel: Int = BigDecimal.ROUND_HALF_UP): Double {
        // Rounding is applied once, to the exact result. Example: add(0.1, 0.2) gives 0.3. NaN or
        // infinite input makes BigDecimal throw NumberFormatException.
        val b1 = BigDecimal.valueOf(d1)
        val b2 = BigDecimal.valueOf(d2)
        return b1.add(b2).setScale(decimalPointNumber, roundingModel).toDouble()
    }

    /**
     * @param d1               第一个数
     * @param d2              第二个数
     * @param decimalPointNumber 结果保留小数点位数,默认使用DECIMAL_POINT_NUMBER
     * @param roundingModel    BigDecimal.ROUND_值，默认BigDecimal.ROUND_HALF_UP   四舍五入
     * @return double          两数相减后的结果
     */
    @JvmStatic
    fun sub(d1: Double, d2: Double, decimalPointNumber: Int = DECIMAL_POINT_NUMBER, roundingModel: Int = BigDecimal.ROUND_HALF_UP): Double {
        val b1 = BigDecimal.valueOf(d1)
        val b2 = BigDecimal.valueOf(d2)
        return b1.subtract(b2).setScale(decimalPointNumber, roundingModel).toDouble()
    }

    /**
     * @param d1                第一个数
     * @param d2                第二个数
     * @param decimalPointNumber 结果保留小数点位数,默认使用DECIMAL_POINT_NUMBER
     * @param roundingModel    BigDecimal.ROUND_值，默认BigDecimal.ROUND_HALF_UP   四舍五入
     * @return double:          两数相乘后的结果
     */
    @JvmStatic
    fun mul(d1: Double, d2: Double, decimalPointNumber: Int = DECIMAL_POINT_NUMBER, roundingModel: Int = BigDecimal.ROUND_HALF_UP): Double {
        val b1 = BigDecimal.valueOf(d1)
        val b2 = BigDecimal.valueOf(d2)
        return b1.multiply(b2).setScale(decimalPointNumber, roundingModel).toDouble()
    }

    /**
     * @param d1                被除数
     * @param d2               除数
     * @param decimalPointNumber 结果保留小数点位数,默认使用DECIMAL_POINT_NUMBER
     * @param roundingModel    BigDecimal.ROUND_值，默认BigDecimal.ROUND_HALF_UP   四舍五入
     * @return double          两个数相除后的结果
     */
    @JvmStatic
    fun div(d1: Double, d2: Double, decimalPointNumber: Int = DECIMAL_POINT_NUMBER, roundingModel: Int = BigDecimal.ROUND_HALF_UP): Double {
        val b1 = BigDecimal.valueOf(d1)
        val b2 = BigDecimal.valueOf(d2)
        // A zero divisor throws ArithmeticException. Otherwise the quotient is rounded straight to
        // decimalPointNumber places.
        return b1.divide(b2, decimalPointNumber, roundingModel).toDouble()
    }


    /**
     *不超过两位小数，超过的情况下取两位小数，不足的情况下取一位或整数
     */
    fun getNoMoreThanTwoDigits(number: Double): String {
        // Output follows the default locale's decimal separator.
        val df = DecimalFormat("0.##")
        // FLOOR truncates toward negative infinity. Example: 1.239 gives "1.23", -1.231 gives
        // "-1.24", 1.5 gives "1.5" and 2.0 gives "2".
        df.roundingMode = RoundingMode.FLOOR
        return df.format(number)
    }

    /**
     * 不超过两位小数并且保留两位小数
     */
    fun getNumber(number : Double, scale : Int = 2, roundingModel: Int=  BigDecimal.ROUND_HALF_UP): String {
        // Rounds first, then the two-place floor format drops trailing zeros. Example: 1.236 gives
        // "1.24" and 1.2 gives "1.2". A scale above 2 is still cut to two places.
        val bigDecimal = BigDecimal.valueOf(number).setScale(scale, roundingModel).toDouble()
        return getNoMoreThanTwoDigits(bigDecimal)
    }
}
