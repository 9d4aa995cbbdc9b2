/*
 * Receives a map snapshot, shows it in the map layer image, then resumes the waiting coroutine
 * with true.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class MapScreenshotHandler(private val fragment: SportsSummaryFragment,
  private val coroutine: CancellableContinuation<Boolean>) : (Bitmap) -> Unit {

    override fun invoke(snapshotBitmap: Bitmap) {
        // The view is updated on Dispatchers.Main. If the lifecycle scope is cancelled first, the
        // block never runs and the continuation is not resumed here.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.binding.includeMapOperateLayout.imgMapLayer.setImageBitmap(snapshotBitmap)
            coroutine.resume(true)
        }
    }
}
