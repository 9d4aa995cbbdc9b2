package com.melnevel.ui.theme

import androidx.compose.ui.graphics.Color

// 主题主色（深色模式沿用）
val kThemeColorDark = Color(0xFFFF4F23)

// 深色背景
val kPageBgColorDark = Color(0xFF121212)

// 深色卡片
val kCardBgColorDark = Color(0xFF1E1E1E)

// 分隔线：白 10% 透明
val kSeparatorColorDark = Color(0x1AFFFFFF.toInt())

// —— Text Color（深色模式版本） —— //

// 一级文字（白 100%）
val kFirstTextColorDark = Color(0xFFFFFFFF)     // 100%

// 二级文字（浅灰）
val kSecondTextColorDark = Color(0xFFDDDDDD)

// 三级文字（中灰）
val kThirdTextColorDark = Color(0xFFAAAAAA)

// 四级文字（深灰）
val kForthTextColorDark = Color(0xFF888888)

// —— Text Reverse 深色模式 —— //

// 反色一级（与深色背景同色）
val kFirstTextReverseColorDark = Color(0xFF121212)

// 反色二级（与深色卡片同色）
val kSecondTextReverseColorDark = Color(0xFF1E1E1E)

// 反色三级（浅灰）
val kThirdTextReverseColorDark = Color(0xFFDDDDDD)

// 反色四级（灰）
val kForthTextReverseColorDark = Color(0xFFBBBBBB)
