package com.melnevel.globalapp.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.melnevel.globalapp.R

/**
 * The app's Material typography; its styles are the Material defaults.
 */
val Typography = Typography()

// The same values under the other names the callers use (JVM names kept apart).
@get:JvmName("typography")
val typography get() = Typography

@JvmName("typographyOf")
fun getTypography() = Typography

/**
 * Number face. The DIN font file is not shipped, so the platform sans-serif face stands in.
 */
val dinFamily: FontFamily = FontFamily.SansSerif

@get:JvmName("dinFamilyAlias")
val DinFamily get() = dinFamily

@JvmName("dinFamilyOf")
fun getDinFamily() = dinFamily

/**
 * Face of the device cards (res/font/device_card).
 */
val deviceCardFamily = FontFamily(Font(R.font.device_card))

@JvmName("deviceCardFamilyOf")
fun getDeviceCardFamily() = deviceCardFamily
