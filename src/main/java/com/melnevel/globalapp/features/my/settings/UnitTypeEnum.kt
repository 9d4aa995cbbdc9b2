/*
 * Maps stored integer codes to unit systems; from() throws NoSuchElementException when no constant
 * carries the given code.
 */
package com.melnevel.globalapp.features.my.settings

/**
 * 单位类型
 */
enum class UnitTypeEnum(val value: Int) {
    METRIC(0),          // 公制单位
    IMPERIAL(1),        // 英制单位
    MIXED_SYSTEM(2);    // 混合单位

    companion object {
        fun from(value: Int): UnitTypeEnum {
            return values().first { it.value == value }
        }
    }
}
