/*
 * Binds each map being downloaded into a list row, showing its country name, its size in KB or in
 * whole MB (integer division, so 1536 KB shows as 1MB), and a progress text chosen by the download
 * state.
 */
package com.melnevel.globalapp.devicemodule.navigation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.DownloadingMapInfo

/**
 * 正在下载到设备的地图：名称、大小、进度或下载失败
 */
class DownloadingMapListAdapter(layoutResId: Int, data: List<DownloadingMapInfo>?) :
    BaseQuickAdapter<DownloadingMapInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: DownloadingMapInfo?) {
        // A null holder or item leaves the row unbound.
        helper ?: return
        item ?: return
        helper.setText(R.id.tv_country_name, item.countryName)
        // 大小以 KB 为单位
        helper.setText(R.id.tv_map_size, if (item.size < 1024) "${item.size}KB" else "${item.size / 1024}MB")
        // Failed rows show a localized message, and any state other than downloading or failed
        // gets empty text, so a recycled row keeps no old progress.
        helper.setText(
            R.id.tv_progress,
            when (item.state) {
                DownloadingMapInfo.STATE_DOWNLOADING -> "${item.progress}%"
                DownloadingMapInfo.STATE_DOWNLOAD_FAILED -> mContext.getString(R.string.map_download_failed_please_try_again_later)
                else -> ""
            }
        )
    }
}
