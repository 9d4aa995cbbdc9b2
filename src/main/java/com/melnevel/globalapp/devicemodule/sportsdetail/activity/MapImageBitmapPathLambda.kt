/*
 * Writes the map bitmap through the activity's timed save, tagged "mapBitmap".
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

// Saves the map bitmap and yields its path.
internal class MapImageBitmapPathLambda(
    private val activity: SportsDetailActivity,
    private val mapBitmap: Bitmap
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        // Without runCatching, a failed save throws to the caller instead of yielding null.
        return activity.saveBitmapWithTime(mapBitmap, "mapBitmap")
    }
}
