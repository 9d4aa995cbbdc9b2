/*
 * Pairs a drawable resource id with one chart Entry.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import com.github.mikephil.charting.data.Entry

data class ChartData(val drawableResId: Int, val entry: Entry)
