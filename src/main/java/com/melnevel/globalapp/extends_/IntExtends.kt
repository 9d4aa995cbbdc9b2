package com.melnevel.globalapp.extends_

/**
 * 求余 正数范围0 ~ 除数
 * 负数范围是 -除数 ~ 0
 */
infix fun Int.floorMod(other: Int): Int {
    // A zero divisor returns the value unchanged instead of throwing.
    if (other == 0) return this
    // floorDiv rounds toward negative infinity, so the result takes the divisor's sign: -7
    // floorMod 3 = -7 - (-3 * 3) = 2.
    return this - floorDiv(other) * other
}
