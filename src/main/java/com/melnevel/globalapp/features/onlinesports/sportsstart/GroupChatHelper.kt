package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.core.GroupRidingConfigResponse
import com.melnevel.globalapp.util.file.JsonFileUtils

/**
 * The group riding team config of phone rides, as cached on this phone (GroupRidingLocalStorageHelper saves it).
 */
object GroupChatHelper {

    /** The cached team config; null until it is read or when nothing was cached. */
    var onlineGroupTeamConfig: GroupRidingConfigResponse? = null
        private set

    /** Reads the cached team config for the team screens. */
    fun setOnlineGroupTeamConfigCacheToFit() {
        onlineGroupTeamConfig = JsonFileUtils.readJsonFromFile(
            Utils.getApp(), "group_riding_config.json", GroupRidingConfigResponse::class.java
        )
    }
}
