package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

// Saves the summary bitmap and yields its path, or null when saving fails.
internal class SummaryBitmapPathLambda(
    private val activity: SportsDetailActivity,
    private val summaryBitmap: Bitmap
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        // Any exception thrown while saving is swallowed here, so callers must handle a null path.
        return runCatching {
            activity.saveBitmapWithTime(summaryBitmap, "summaryBitmap")
        }.getOrNull()
    }
}
