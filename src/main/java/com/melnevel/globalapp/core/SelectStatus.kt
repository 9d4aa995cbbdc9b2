package com.melnevel.globalapp.core

/**
 * 第三方路线的选择状态：未选、已选、已同步（不可再选）
 */
enum class SelectStatus {
    NotSelected,
    Selected,
    Synced
}
