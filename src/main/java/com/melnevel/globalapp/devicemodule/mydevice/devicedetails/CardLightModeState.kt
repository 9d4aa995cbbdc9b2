/*
 * Plain enum with no fields or logic; declaration order sets each ordinal.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

/**
 * 摘要：卡片灯光模式状态，未选中，选中，不支持，不可选
 */
enum class CardLightModeState {
    UNSELECTED, SELECTED, NOT_SUPPORT, DISABLED
}
