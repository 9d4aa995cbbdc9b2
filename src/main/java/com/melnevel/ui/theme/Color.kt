package com.melnevel.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Hex values are ARGB; the leading FF is full alpha, so these three colors are opaque, unlike the
 * translucent text tokens below.
 */
val PrimaryColor = Color(0xFF6200EE)
val SecondaryColor = Color(0xFF03DAC5)
val BackgroundColor = Color(0xFFF2F2F2)

// ========= Color Token =========

// 全局主题色
val kThemeColor = Color(0xFFFF4F23)

// 页面背景
val kPageBgColor = Color(0xFFF7F7F7)

// 卡片背景
val kCardBgColor = Color(0xFFFFFFFF)

// 分隔线
val kSeparatorColor = Color(0x0D000000.toInt())

// —— Text（浅色模式版本）—— //

// 一级
val kFirstTextColor = Color(0xE6000000)      // 90% 黑

// 二级
val kSecondTextColor = Color(0x99000000)     // 60% 黑

// 三级
val kThirdTextColor = Color(0x66000000)      // 40% 黑

// 四级
val kForthTextColor = Color(0x33000000)      // 20% 黑

// —— Text Reverse（浅色模式版本） —— //

// 深色背景上的一级文字，通常是白
val kFirstTextReverseColor = Color(0xFFFFFFFF)

// 二级反色（80% 白）
val kSecondTextReverseColor = Color(0xCCFFFFFF)

// 三级反色（60% 黑）
val kThirdTextReverseColor = Color(0x99000000)

// 四级反色（40% 白）
val kForthTextReverseColor = Color(0x66FFFFFF)
