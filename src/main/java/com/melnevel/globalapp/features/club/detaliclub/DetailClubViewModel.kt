/*
 * Keeps the state for a club activity's detail screen and exposes cold Flows, each making one
 * NewApiService call per collection and emitting the result. Compose state and LiveData fields
 * hold the loaded detail and locations, while the flows return values for the caller to apply.
 * Nothing is requested until a flow is collected, in the collector's context. Apply, delete and
 * member-list flows pass exceptions to the collector, while the detail and view-tracking flows
 * catch them, log, and emit null or false.
 */
package com.melnevel.globalapp.features.club.detaliclub

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddLookClubNewActivityRequestBean
import com.melnevel.globalapp.core.ClubActivityApplyRequestBean
import com.melnevel.globalapp.core.ClubActivityDeleteRequestBean
import com.melnevel.globalapp.core.ClubActivityMemberDeleteRequestBean
import com.melnevel.globalapp.core.ClubActivityMemberListResponse
import com.melnevel.globalapp.core.DetailClubInfo
import com.melnevel.globalapp.core.DetailClubResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class DetailClubViewModel : BaseViewModel() {

    var detailClubInfo by mutableStateOf<DetailClubInfo?>(null)
    var clubDetailId by mutableStateOf("")
    var isMyActivity by mutableStateOf(false)
    /**
     * Plain field, not Compose state, so changing it does not trigger recomposition.
     */
    var isEdited = false

    val detailClubInfoLiveData: MediatorLiveData<DetailClubInfo> =
        MediatorLiveData<DetailClubInfo>()//获取俱乐部活动详情
    val clubDetailLocations = MutableLiveData<List<Location>>()//俱乐部地址
    /**
     * Page number for the member list, starting at 1; the member-list flow reads it when collected
     * and never advances it.
     */
    var page = 1

    //报名或取消报名
    fun clubActivityApplyOrDelete(id: String, clubId: String,flag :Boolean): Flow<Boolean?> = flow {
        // A true flag cancels an existing registration through the member-delete call; false
        // submits a new application, and either way the response's data, possibly null, is
        // emitted.
        emit(
            if(flag){
                NewApiService.getInstance()
                    .clubActivityMemberDelete(
                        ClubActivityMemberDeleteRequestBean(
                            id = id,
                            clubId = clubId
                        )
                    ).data
            }else{
                NewApiService.getInstance()
                    .clubActivityApply(ClubActivityApplyRequestBean(id = id, clubId = clubId)).data
            }

        )
    }


    //删除
    fun clubActivityDelete(id: String, clubId: String): Flow<Boolean?> = flow {
        emit(
            NewApiService.getInstance()
                .clubActivityDelete(ClubActivityDeleteRequestBean(id = id, clubId = clubId)).data
        )
    }

    //获取报名列表
    fun clubActivityMemberList(id: String, clubId: String): Flow<ClubActivityMemberListResponse?> =
        flow {
            // Page size is fixed at 20, so page 2 asks for members 21 to 40.
            emit(
                NewApiService.getInstance()
                    .clubActivityMemberList(id, clubId, page, 20).data
            )
        }


    //获取俱乐部活动详情
    fun getDetailClubActivity(id: String): Flow<Response<DetailClubResponse>?> = flow {
        // Any failure is logged and turned into a null emission instead of reaching the collector.
        val isClubNewActivity = runCatching {
            NewApiService.getInstance()
                .getDetailClubActivity(id)
        }.onFailure {
            LogUtils.d(" getDetailClubActivity ===== " + it.message)
        }.getOrNull()
        emit(
            isClubNewActivity
        )
    }

    //是否添加点击查看某个俱乐部的某个活动的信息
    fun addLookClubNewActivity(id: String, clubId: String? = null): Flow<Boolean> = flow {
        val isClubNewActivity = runCatching {
            NewApiService.getInstance()
                .addLookClubNewActivity(AddLookClubNewActivityRequestBean(id, clubId)).data
        }.onFailure {
            it.printStackTrace()
            LogUtils.e(
                "isClubNewActivity e->${
                    Unit
                }"
            )
        }.getOrNull()
        // Both a thrown failure and a null data field become false.
        emit(
            isClubNewActivity ?: false
        )
    }
}
