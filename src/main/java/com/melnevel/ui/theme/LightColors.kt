package com.melnevel.ui.theme

import androidx.compose.ui.graphics.Color

// 主题主色
val kThemeColorLight = Color(0xFFFF4F23)

// 浅色背景
val kPageBgColorLight = Color(0xFFF7F7F7)

// 卡片背景（白色）
val kCardBgColorLight = Color(0xFFFFFFFF)

// 分隔线（黑 5%）
val kSeparatorColorLight = Color(0x0D000000.toInt())

// —— Text Color（浅色模式版本） —— //

// 一级文字黑色 90%
val kFirstTextColorLight = Color(0xE6000000)    // 90%

// 二级文字黑色 60%
val kSecondTextColorLight = Color(0x99000000)   // 60%

// 三级文字黑色 40%
val kThirdTextColorLight = Color(0x66000000)    // 40%

// 四级文字黑色 20%
val kForthTextColorLight = Color(0x33000000)    // 20%

// —— Text Reverse（浅色模式版本） —— //

// 反色一级（纯白）
val kFirstTextReverseColorLight = Color(0xFFFFFFFF)

// 反色二级（白 80%）
val kSecondTextReverseColorLight = Color(0xCCFFFFFF)

// 反色三级（黑 60%）
val kThirdTextReverseColorLight = Color(0x99000000)

// 反色四级（白 40%）
val kForthTextReverseColorLight = Color(0x66FFFFFF)
