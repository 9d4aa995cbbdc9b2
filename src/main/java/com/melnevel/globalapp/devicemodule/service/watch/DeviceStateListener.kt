/*
 * Routes watch notice events: music-control keys become playback or volume actions on the media
 * controller, and sync keys 7 or 8 start a sync on each connected watch.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.creeksdk.model.NoticeUpdateModel
import com.melnevel.globalapp.creeksdk.mylibrary.eventIdType

internal object DeviceStateListener : (NoticeUpdateModel) -> Unit {
    override fun invoke(model: NoticeUpdateModel) {
        LogUtils.d("小澈手表同步数据 noticeUpdateListen model = ${model.eventId}, ${model.eventKey}")
        when (model.eventId) {
            eventIdType.EVENT_ID_MUSIC_CONTROL -> {
                val audioManager = MelnevelApp.igpDeviceService?.igsMediaControllerUtils
                // Without a device service or media controller the event is dropped silently.
                audioManager ?: return
                // Keys outside 0–5 fall through and do nothing.
                when (model.eventKey) {
                    0 -> audioManager.playMusic()
                    1 -> audioManager.pauseMusic()
                    2 -> audioManager.previousSong()
                    3 -> audioManager.nextSong()
                    4 -> audioManager.raiseVolume()
                    5 -> audioManager.lowerVolume()
                }
            }
            eventIdType.EVENT_ID_SYNC_DATA -> {
                if (model.eventKey == 8 || model.eventKey == 7) {
                    // Only watches that are currently connected are synced, each with a fresh
                    // helper instance.
                    MelnevelApp.igpDeviceService?.allBleManagerHandler?.filter { it.isWatchDevice && it.isConnectStatus }?.forEach {
                        WatchSyncDataHelper().startSync(it)
                    }
                }
            }
            else -> Unit
        }
    }
}
