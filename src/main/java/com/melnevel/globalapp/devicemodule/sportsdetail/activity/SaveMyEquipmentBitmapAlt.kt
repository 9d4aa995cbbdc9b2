/*
 * A null bitmap skips saving and yields null through the safe call, and a failed save is caught
 * and also becomes null.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.graphics.Bitmap

suspend fun SportsDetailActivity.saveMyEquipmentBitmapAlt(bitmap: Bitmap?) =
  if (bitmap == null) {
      null
    } else {
      runCatching { saveBitmapWithTime(bitmap, "myEquipmentBitmap") }
    }
    ?.getOrNull()
