package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

// Saves the lap bitmap and yields its path, or null when saving fails.
internal class LapBitmapPathLambda(
    private val activity: SportsDetailActivity,
    private val lapBitmap: Bitmap
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        // runCatching turns any failure while saving into a null path instead of letting it
        // escape.
        return runCatching {
            activity.saveBitmapWithTime(lapBitmap, "lapBitmap")
        }.getOrNull()
    }
}
