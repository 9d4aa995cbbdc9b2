/*
 * Saves the dialog's rendered report image to the gallery once gallery permission is granted. The
 * save runs in the dialog's lifecycle scope, so it stops with the dialog, and any failure is
 * caught and only logged.
 */
package com.melnevel.globalapp.features.yearreport

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.launch

internal class SaveImageWithPermissionAction(
    private val dialog: YearReport2024ShareDialog,
) : Function0<Unit> {
    override operator fun invoke() {
        dialog.checkGalleryPermission {
            dialog.lifecycleScope.launch {
                runCatching {
                    with(dialog) {
                        // Without a view, the coroutine ends quietly and nothing is saved.
                        val layout = androidView ?: return@launch
                        // The current time in milliseconds keeps names of repeated saves distinct.
                        saveToGallery(
                            imageName = "melneVel_Year_Report_Image_${System.currentTimeMillis()}.jpg",
                            bitmap = getFinalBitmap(layout),
                        )
                    }
                }.onFailure {
                    LogUtils.d("YearReportShareActivity 保存图片到本地 ===== ${it.message}")
                }
            }
        }
    }
}
