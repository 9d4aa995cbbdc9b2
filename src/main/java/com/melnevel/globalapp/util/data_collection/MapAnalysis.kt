/*
 * Sends map style switch events through uploadLogToServer, always with an empty device name.
 */
package com.melnevel.globalapp.util.data_collection

object MapAnalysis : BaseDataCollection<Unit>() {
    private const val TYPE_MAP = "地图埋点"

    /**
     * 地图样式切换埋点
     * @param style 当前地图样式
     */

    fun logEventMapStyle(style: String) {
        uploadLogToServer(TYPE_MAP, "", style)
    }
}
