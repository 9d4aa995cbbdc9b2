/*
 * Saves a map bitmap under the "mapBitmap" label, giving null if saving throws.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.graphics.Bitmap

suspend fun SportsDetailActivity.saveMapBitmap(bitmap: Bitmap) = runCatching {
  saveBitmapWithTime(bitmap, "mapBitmap")
}.getOrNull()
