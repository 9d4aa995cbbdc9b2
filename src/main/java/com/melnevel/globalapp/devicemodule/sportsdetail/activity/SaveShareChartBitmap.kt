/*
 * Saves the share chart bitmap under the "bitmapChart" label, giving null if saving throws.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.graphics.Bitmap

suspend fun SportsDetailActivity.saveShareChartBitmap(bitmap: Bitmap) = runCatching {
  saveBitmapWithTime(bitmap, "bitmapChart")
}.getOrNull()
