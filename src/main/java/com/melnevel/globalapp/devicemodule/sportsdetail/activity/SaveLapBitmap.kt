/*
 * Saves a lap bitmap under the "lapBitmap" label, giving null if saving throws.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.graphics.Bitmap

suspend fun SportsDetailActivity.saveLapBitmap(bitmap: Bitmap) = runCatching {
  saveBitmapWithTime(bitmap, "lapBitmap")
}.getOrNull()
