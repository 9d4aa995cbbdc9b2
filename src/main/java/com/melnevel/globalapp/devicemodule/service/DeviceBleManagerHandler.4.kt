package com.melnevel.globalapp.devicemodule.service

import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.IGPDeviceManager
import com.melnevel.blelib.bean.TeamInfo
import com.melnevel.blelib.utils.IgsSdkUtil
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.config.FunctionConfig
import com.melnevel.globalapp.core.GroupTrackTeamBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeviceBleManagerHandler {

    private var isUserOpenAutoSyncExistRepairFile = false
    private var manager: IGPDeviceManager? = null
    private var igpService: IGPDeviceService? = null
    lateinit var handlerMainScope: CoroutineScope
    private val mActivityLists = mutableListOf<ActivityListBean>()
    private val curReadDataProgressLiveData = MutableLiveData<Int>()

    /**
     * Compares the incoming member list with the stored snapshot and tags each other member as
     * NORMAL, OFFLINE, JOIN or QUIT. The user's own entry is always left out.
     */
    private fun calculateGroupTrackInformation(incomeInformation: GroupTrackTeamBean): List<TeamInfo.team_info_data_msg> {

        val allMemberMsgList = ArrayList<TeamInfo.team_info_data_msg>()
        if (getGroupTrackInformation() != null) {
            //旧的数据
            val oldMemberMsgList = getGroupTrackInformation()?.teamTraceMemberLocationList?.filter { !it.isOneself }
            val oldMemberIdList = oldMemberMsgList?.map { it.memberId }
            //给新数据增加标签
            val incomeList = incomeInformation.teamTraceMemberLocationList.filter { !it.isOneself }
            for (member in incomeList) {
                val item = if (oldMemberIdList != null && oldMemberIdList.contains(member.memberId)) {
                    TeamInfo.team_info_data_msg.newBuilder().let {
                        it.nickName = member.nickName
                        it.longitude = member.lng
                        it.latitude = member.lat
                        it.course = member.direction
                        it.status = TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_NORMAL.ordinal
                        val oldItem = oldMemberMsgList?.firstOrNull { it.memberId == member.memberId }
                        // A member already known is marked offline when their update timestamp is
                        // more than 600,000 (ten minutes in milliseconds) newer than in the
                        // previous snapshot.
                        if (oldItem != null && member.updateTimestamp - oldItem.updateTimestamp > 10 * 60 * 1000) {
                            it.status = TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_OFFLINE.ordinal
                        }
                        it.build()
                    }
                } else if (oldMemberIdList != null && !oldMemberIdList.contains(member.memberId)) {
                    TeamInfo.team_info_data_msg.newBuilder().let {
                        it.nickName = member.nickName
                        it.longitude = member.lng
                        it.latitude = member.lat
                        it.course = member.direction
                        it.status = TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_JOIN.ordinal
                        it.build()
                    }
                } else {
                    // If the old id list is null, this member is dropped from the result.
                    null
                }
                item?.let { allMemberMsgList.add(it) }
            }
            //给旧数据增加标签  需要解除旧有的，新的没有的
            if (oldMemberMsgList?.isNotEmpty() == true) {
                val newMemberIdList = incomeList.map { it.memberId }
                val diffMemberList = oldMemberMsgList?.filter {
                    // An empty incoming list means every old member has left and is tagged QUIT.
                    if (incomeList.isEmpty()) {
                        return@filter true
                    } else {
                        val item = !newMemberIdList.contains(it.memberId)
                        return@filter item
                    }
                }
                diffMemberList?.let {
                    it.forEach { member ->
                        val item = TeamInfo.team_info_data_msg.newBuilder().let {
                            it.nickName = member.nickName
                            it.longitude = member.lng
                            it.latitude = member.lat
                            it.course = member.direction
                            it.status = TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_QUIT.ordinal
                            it.build()
                        }
                        item?.let { allMemberMsgList.add(it) }
                    }
                }
            }
        } else {
            // With no previous snapshot there is nothing to compare against, so every member is
            // NORMAL and no one can be tagged as joined.
            incomeInformation.teamTraceMemberLocationList.filter { !it.isOneself }.map { member ->
                TeamInfo.team_info_data_msg.newBuilder().let {
                    it.nickName = member.nickName
                    it.longitude = member.lng
                    it.latitude = member.lat
                    it.course = member.direction
                    it.status = TeamInfo.MEMBER_STATE_TYPE.enum_MEMBER_STATE_TYPE_NORMAL.ordinal
                    it.build()
                }
                //无法判定新加入的
            }?.let { allMemberMsgList.addAll(it) }
        }
        // The incoming data becomes the new snapshot only after the comparison, so the next call
        // diffs against this one.
        setGroupTrackInformation(incomeInformation)
        return allMemberMsgList
    }


    /**
     * Progress is weighted by file size. For example, files of 100 and 300 bytes at 50% and 100%
     * give (50 + 300) / 400 = 87.5, which is posted as 87. With no files being read, 0/0 gives
     * NaN, and its toInt() is 0.
     */
    fun calculateHomepageProgress() {
        var totalByte = 0.0
        val curReadActivityLists = mActivityLists.filter { it.isCurReadData }
        curReadActivityLists.forEach {
            totalByte += it.size
        }
        var allProgress = 0.0
        curReadActivityLists.forEach {
            allProgress += it.progress.div(100.0) * it.size
        }
        curReadDataProgressLiveData.postValue((allProgress / totalByte * 100).toInt())
    }

    /**
     * Returns true only when a file under 2048 bytes parses as a near-empty activity and is
     * removed. Parse failures and larger files return false and are kept.
     */
    private suspend fun checkActiveFitFileSize(fitByteArray: ByteArray, activityBean: ActivityListBean): Boolean {
        if (fitByteArray.size < 2 * 1024) {
            //判断正常解析情况下  FIT文件是否异常---计算 总距离<100米 且 移动时间<15
            IgsSdkUtil.parseActivityFitFile(fitByteArray).let {
                return if (it.isFailure) {
                    false
                } else {
                    it.getOrThrow().let {

                        val totalDuration = it.totalMovingTime
                        val totalDistance = it.totalDistance
                        LogUtils.d("总距离 = $totalDistance , 移动时间 = $totalDuration")
                        if (totalDistance < 100 && totalDuration < 15) {
                            //调用协议删除设备端文件
                            kotlin.runCatching {
                                // A device delete failure is swallowed, and the cached item is
                                // still deleted below.
                                manager?.deleteActivityFitFile(activityBean.activity.localTime)?.retry(0)?.await()
                            }.getOrNull()?.let { isDelSuccess ->
                                if (isDelSuccess) {
                                    LogUtils.d("删除码表 总距离<100米 or 移动时间<158秒  的fit文件 success ")
                                }
                            }
                            //删除缓存数据
                            deleteActivityItem(activityBean)
                            true
                        } else {
                            false
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * app需要主动请求获取赛段首次匹配弹框信息
     */
    private fun checkActivityMatchedSegment() {
        handlerMainScope.launch {
            if (!FunctionConfig.getInstance().supportSegment()) return@launch
            kotlin.runCatching {
                NewApiService.getInstance().isShowSegmentFirstMatchingPop().data
            }.onSuccess {
                // Posts only while the LiveData has never been set, so a pending popup is not
                // overwritten. Request failures are only logged.
                if (getIgpService()?.showSegmentFirstMatchingPopLiveData?.value == null && it.isShow) {
                    getIgpService()?.showSegmentFirstMatchingPopLiveData?.postValue(Pair(true, it.rideId))
                }
                LogUtils.d("显示赛段第一次匹配弹框-> onSuccess $it")
            }.onFailure {
                LogUtils.d("显示赛段第一次匹配弹框-> onFailure $it")
            }
        }
    }

    //数据校验提示
    private fun checkAndShowDataRepairDialog() {
        if (isUserOpenAutoSyncExistRepairFile) {
            // The flag is cleared before posting so the dialog fires once for each time the flag
            // is set.
            isUserOpenAutoSyncExistRepairFile = false
            igpService?.userOpenAutoSyncExistRepairFileLiveDate?.postValue(true)
        }
    }

}
