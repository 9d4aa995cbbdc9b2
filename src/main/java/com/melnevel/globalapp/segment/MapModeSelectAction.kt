/*
 * Shows the map style dialog after giving it a click handler that applies the picked style to the
 * activity's map.
 */
package com.melnevel.globalapp.segment

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import kotlinx.coroutines.launch

internal class MapModeSelectAction(private val model: SegmentViewModel, private val activity: SegmentActivity) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            // The handler is set before show, so it is ready when the dialog opens. Each
            // invocation replaces the previous handler.
            activity.selectMapModeDialog.onMapStyleItemClick = { mapStyleBean: MapStyleBean ->
                LogUtils.d("地图的样式 mapStyleBean = $mapStyleBean")
                activity.lifecycleScope.launch {
                    val success = activity.mapInterface.setMapStyle(mapStyleBean)
                    // Only a successful style change saves the style name and redraws the map. The
                    // full route is drawn as the background line, then the current range goes back
                    // through onValueChange as floats, so indices 3 and 10 become 3.0..10.0.
                    if (success) {
                        LocalCacheManager.getInstance()
                            .saveMapStyleNameToSpForRoute(mapStyleBean.styleName)
                        activity.mapInterface.drawBackgroundLine(model.fullLocationList)
                        activity.viewModel.onValueChange(model.startIndex.toFloat()..model.endIndex.toFloat())
                    }
                }
            }
            activity.selectMapModeDialog.show(activity.supportFragmentManager,"")
        }
    }
}
