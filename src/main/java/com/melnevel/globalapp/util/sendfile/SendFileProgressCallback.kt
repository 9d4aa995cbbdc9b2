/*
 * Updates the sending dialog from progress reports. Each call switches to the UI thread and closes
 * the loading indicator. Only when the reported id matches this road id does it fill in the title,
 * road number and progress widgets.
 */
package com.melnevel.globalapp.util.sendfile

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

internal class SendFileProgressCallback(
    private val helper: SendRoutePlanHelper,
    private val routeFileBytes: ByteArray,
    private val roadId: Int,
    private val isTempFile: Boolean,
    private val fileName: String,
) : (Long, Long) -> Unit {
    override fun invoke(id: Long, currentSize: Long) {
        (helper.context as Activity).runOnUiThread {
            helper.loadingUtil.dismiss()
            LogUtils.e("onRoutePlanFileProgress id = $id , totalSize = ${routeFileBytes.size} ,currentSize = $currentSize")
            // Reports for any other id are only logged.
            if (roadId == id.toInt()) {
                // Temporary files get no road number label.
                if (!isTempFile) {
                    helper.customView.findViewById<TextView>(R.id.tv_road_id)?.text =
                        "#$roadId"
                }
                helper.customView.findViewById<TextView>(R.id.tv_title)?.text = fileName
                // currentSize is shown directly as a percentage and capped at 100, so 130 displays
                // as 100% while 42 stays 42%.
                var progress = currentSize.toInt()
                LogUtils.e("onRoutePlanFileProgress progress1 = $progress")
                if (progress >= 100) {
                    progress = 100
                }
                LogUtils.e("onRoutePlanFileProgress progress2 = $progress")

                helper.customView.findViewById<ProgressBar>(R.id.pb_percent)?.progress = progress
                helper.customView.findViewById<TextView>(R.id.tv_percent)?.text = "$progress%"
            }
        }
    }
}
