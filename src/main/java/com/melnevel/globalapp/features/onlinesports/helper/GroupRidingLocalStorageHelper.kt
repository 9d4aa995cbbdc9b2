/*
 * Loads the group-riding config and the quick-message list by reading a cache first, then the
 * network. Each method fills its field from a JSON file in app storage, then asks the server; if
 * the response has data, it replaces the field and rewrites the file. Instances come from
 * create(), and only the config is readable from outside.
 */
package com.melnevel.globalapp.features.onlinesports.helper

import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.GroupRidingConfigResponse
import com.melnevel.globalapp.core.GroupRidingQuickMessageBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.util.file.JsonFileUtils

class GroupRidingLocalStorageHelper private constructor() {

    var groupRidingConfig: GroupRidingConfigResponse? = null
        private set

    private var groupRidingQuickMessageList: List<GroupRidingQuickMessageBean>? = null

    companion object {
        fun create(): GroupRidingLocalStorageHelper {
            return GroupRidingLocalStorageHelper()
        }
    }

    suspend fun getGroupRidingBaseTemplateConfig() {
        try {
            groupRidingConfig = JsonFileUtils.readJsonFromFile(Utils.getApp(), "group_riding_config.json", GroupRidingConfigResponse::class.java)
            LogUtils.d("groupRidingConfig: $groupRidingConfig")
            val resultData = NewApiService.getInstance().getGroupRidingConfig()
            resultData.data?.let { data ->
                groupRidingConfig = data
                JsonFileUtils.saveJsonToFile(Utils.getApp(), data, "group_riding_config.json")
            }
        } catch (e: Throwable) {
            LogUtils.e("getGroupRidingBaseTemplateConfig error: ${e.message}")
        }
    }

    suspend fun getGroupRidingQuickMessageList() {
        try {
            // The file is parsed as an array and converted to a list. A null read leaves the field
            // null until the server returns data.
            groupRidingQuickMessageList = JsonFileUtils.readJsonFromFile(Utils.getApp(), "group_riding_quick_message.json", Array<GroupRidingQuickMessageBean>::class.java)?.toList()
            LogUtils.d("groupRidingQuickMessageList: $groupRidingQuickMessageList")
            val response = NewApiService.getInstance().getGroupRidingQuickMessageList()
            response.data?.let { list ->
                groupRidingQuickMessageList = list
                JsonFileUtils.saveJsonToFile(Utils.getApp(), list, "group_riding_quick_message.json")
            }
        } catch (e: Throwable) {
            LogUtils.e("getGroupRidingQuickMessageList error: ${e.message}")
        }
    }
}
