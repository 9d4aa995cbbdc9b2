/*
 * Adds String helpers: a full-string match against an 11-digit pattern starting with 1 then 3–9,
 * plus CommonUtils-based invalid-character replacement.
 */
package com.melnevel.globalapp.ktx

import com.melnevel.globalapp.util.CommonUtils

fun String.isPhone(): Boolean {
    val pattern = "^1[3456789]\\d{9}$"
    return matches(pattern.toRegex())
}

fun String.replaceInvalidChar(): String {
    return CommonUtils.replaceInvalidChar(this)
}
