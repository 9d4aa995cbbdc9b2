package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState

/**
 * The thumb's place within the slider's value range, from 0 to 1.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val SliderState.positionFraction: Float
    get() = ((value - valueRange.start) / (valueRange.endInclusive - valueRange.start)).coerceIn(0f, 1f)
