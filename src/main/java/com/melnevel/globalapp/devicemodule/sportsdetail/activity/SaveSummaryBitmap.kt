/*
 * Saves a summary bitmap under the "summaryBitmap" label, giving null if saving throws.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.graphics.Bitmap

suspend fun SportsDetailActivity.saveSummaryBitmap(bitmap: Bitmap) = runCatching {
  saveBitmapWithTime(bitmap, "summaryBitmap")
}.getOrNull()
