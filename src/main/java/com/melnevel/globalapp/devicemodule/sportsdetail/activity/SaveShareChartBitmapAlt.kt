/*
 * Saves a chart bitmap under the "bitmapChart" label, and any exception thrown while saving gives
 * null.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.graphics.Bitmap

suspend fun SportsDetailActivity.saveShareChartBitmapAlt(bitmap: Bitmap) = runCatching {
    saveBitmapWithTime(bitmap, "bitmapChart")
  }
    .getOrNull()
