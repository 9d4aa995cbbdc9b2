/*
 * Decides whether features are shown, using an online config switch and the member's lab status,
 * both fetched through NewApiService. A lazily built singleton caches the segment switch after the
 * first query, and caches lab info on first need or on refreshLaboratoryInfo. Request failures are
 * logged and count as off, and a failed switch fetch is cached as false. Elevation support is
 * always false, and dynamic track follows the CN check.
 */
package com.melnevel.globalapp.config

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.GetGlobalConfigList
import com.melnevel.globalapp.core.GetGlobalConfigListRequestBean
import com.melnevel.globalapp.core.LaboratoryStatusResponse
import com.melnevel.globalapp.core.NewApiService

/**
* 功能开关控制类。
*/
class FunctionConfig private constructor() {

    companion object {
        /**
         * JvmName renames the property getter so it does not clash on the JVM with the
         * getInstance() function.
         */
        @get:JvmName("instanceValue")
        val instance: FunctionConfig by lazy { FunctionConfig() }

        fun getInstance() = instance

        private const val SUPPORT_SEGMENT = "SegmentSwitch" //路段，支持分段
    }

    private var isSegmentOpen: Boolean? = null
    private var laboratoryInfo: LaboratoryStatusResponse?  = null

    /**
     * Gives null on any failure or on null data, so callers see the member as not joined.
     */
    private suspend fun inLaboratory(): LaboratoryStatusResponse? {
        return runCatching {
            NewApiService.getInstance().getMemberInLaboratory().data
        }.onSuccess {
            LogUtils.d("isInLaboratory-> onSuccess $it")
        }.onFailure {
            LogUtils.d("isInLaboratory-> onFailure $it")
        }.getOrNull()
    }

    private suspend fun supportThisFeature(typeList: List<String>): List<GetGlobalConfigList> {
        return runCatching {
            val requestBean = GetGlobalConfigListRequestBean(typeList)
            NewApiService.getInstance().getGlobalConfigList(requestBean).data
        }.onSuccess {
            LogUtils.d("supportThisFeature-> onSuccess $it")
        }.onFailure {
            LogUtils.d("supportThisFeature-> onFailure $it")
        }.getOrNull()  ?: emptyList<GetGlobalConfigList>()
    }


    /**
     * Always overwrites the cache, whereas supportSegment fetches only while it is null.
     */
    suspend fun refreshLaboratoryInfo(){
            laboratoryInfo = inLaboratory()
    }


    /**
     * 是否显示段落入口（取在线配置的段落开关，结果会缓存）
     */
    suspend fun showSegmentEntrance(): Boolean {
        // Only the first call sends the request; later calls reuse the stored result, even false.
        if (isSegmentOpen == null) {
            var isFeatureOpen = false
            supportThisFeature(listOf(SUPPORT_SEGMENT)).find { it.type == SUPPORT_SEGMENT }?.let {
                isFeatureOpen = it.value!!
            }
            isSegmentOpen = isFeatureOpen
        }

        return isSegmentOpen == true
    }

    /**
     *是否支持elevationText的 （轨迹图层的显示）
     */
    suspend fun supportElevation():Boolean{
        return false
    }

    /**
     * 是否显示分段入口和 已经创建的段落【列表，地图、未完成时的搜索结果等】
     */
    suspend fun supportSegment(): Boolean {
        if (isSegmentOpen == null) {
            var isFeatureOpen = false
            supportThisFeature(listOf(SUPPORT_SEGMENT)).find { it.type == SUPPORT_SEGMENT }?.let {
                isFeatureOpen = it.value!!
            }
            isSegmentOpen = isFeatureOpen
        }

        // A failed fetch leaves this null, so the next call tries again.
        if (laboratoryInfo == null) {
            laboratoryInfo =  inLaboratory()
        }

        //是否已加入实验室
        val isJoinLab = laboratoryInfo?.joinLaboratoryState == 3

        //Segment功能是否打开
        val isSegmentOn = laboratoryInfo?.laboratoryFunction?.find { it.functionKey == "Segment" }?.status == true

        //在线开关打开，或已加入实验室且实验室中 Segment 功能打开
        return  isSegmentOpen == true || (isJoinLab && isSegmentOn)
    }

    /**
     * 是否支持剩余路段生成（仅国内版）
     */
    suspend fun supportDynamicTrack():Boolean {
        return Util.isCN()
    }


}
