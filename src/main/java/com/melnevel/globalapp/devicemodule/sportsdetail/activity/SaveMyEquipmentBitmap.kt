/*
 * Saves an optional equipment bitmap, and both a null bitmap and an exception thrown while saving
 * give null.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.graphics.Bitmap

suspend fun SportsDetailActivity.saveMyEquipmentBitmap(bitmap: Bitmap?) =
  if (bitmap == null) {
    null
  } else {
    runCatching { saveBitmapWithTime(bitmap, "myEquipmentBitmap") }.getOrNull()
  }
