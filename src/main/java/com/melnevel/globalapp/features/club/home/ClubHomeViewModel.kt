/*
 * Holds the state a club home screen reads and makes the network calls for club membership. When
 * created, it loads the user's membership record into Compose state fields and then checks the
 * local cache for an activity draft. The other actions return cold Flows, so a request runs only
 * when something collects the Flow, and runs again on each collection. joinClub and quitClub turn
 * failures into a false result, with the server message attached only for HTTP 403 responses.
 * modifyNoteName sends whatever noteNameState holds, so callers set that field first.
 */
package com.melnevel.globalapp.features.club.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.IsClubNewActivityRequestBean
import com.melnevel.globalapp.core.JoinClubRequestBean
import com.melnevel.globalapp.core.ModifyNoteNameRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.QuitClubRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import retrofit2.HttpException

class ClubHomeViewModel : BaseViewModel() {
    /**
     * Set only from the membership response; a value of 1 or 2 also makes isCaptain true.
     */
    private var clubPosition: Int? = null
    var isNeedPassword = false
    /**
     * Starts true and stays true if the request fails or returns no data.
     */
    var isJoinedClub by mutableStateOf(true)
    var isCaptain by mutableStateOf(false)
    var isUnderReviewState by mutableStateOf(false)
    var noteNameState by mutableStateOf("")
    /**
     * Only ever set to true, and only after a successful info load finds a cached draft.
     */
    var showDraftState by mutableStateOf(false)
    var isClubNewActivity by mutableStateOf(false)

    init {
        getMyInfoInClub()
    }

    private fun getCreateActivityDraft() {
        val data = LocalCacheManager.getInstance().getCreateActivityDraft()
        if (data != null) {
            showDraftState = true
        }
    }

    fun getClubPosition(): Int? {
        return clubPosition
    }

    fun setClubPosition(clubPosition: Int?) {
        this.clubPosition = clubPosition
    }

    fun getMyInfoInClub() {
        viewModelScope.launch {
            val clubId = "0259E7C7-8283-BDBB-9A63-3A0465081885"
            // Raised before the call and lowered afterwards on both success and failure, because
            // runCatching stops an exception from skipping the reset.
            isRequesting.postValue(true)
            runCatching {
                NewApiService.getInstance().getMyInfoInClub(clubId).data
            }.onSuccess { data ->
                data?.let {
                    isNeedPassword = it.isPassword
                    // joinClubStatus 1 means joined and 0 means under review; any other value
                    // clears both flags. For example, status 0 gives isJoinedClub false and
                    // isUnderReviewState true.
                    isJoinedClub = it.joinClubStatus == 1
                    isCaptain = it.clubPosition == 1 || it.clubPosition == 2
                    isUnderReviewState = it.joinClubStatus == 0
                    setClubPosition(it.clubPosition)
                    noteNameState = it.alias ?: ""
                }
                // Runs even when data is null, but not when the request throws.
                getCreateActivityDraft()
            }.onFailure { e ->
                e.printStackTrace()
                LogUtils.e("getMyInfoInClub e->" + Unit)
            }
            isRequesting.postValue(false)
        }
    }

    fun isClubNewActivity(id: String): Flow<Boolean> = flow {
        val result = runCatching {
            NewApiService.getInstance()
                .isClubNewActivity(IsClubNewActivityRequestBean(id)).data
        }.onFailure { e ->
            e.printStackTrace()
            LogUtils.e("isClubNewActivity e->" + Unit)
        }.getOrNull()
        // A failed call and a null answer both emit false, so collectors cannot tell them apart.
        emit(result ?: false)
    }

    fun joinClub(id: String, password: String? = null): Flow<Pair<Boolean, String?>> = flow {
        runCatching {
            NewApiService.getInstance().joinClub(JoinClubRequestBean(id, password)).data
        }.onSuccess { data ->
            emit(Pair(data ?: false, null))
        }.onFailure { e ->
            var message: String? = null
            if (e is HttpException) {
                // Only a 403 body is parsed. The inner runCatching swallows a missing body or a
                // parse error and leaves message null.
                if (e.code() == 403) {
                    runCatching {
                        message = Gson().fromJson(
                            e.response()?.errorBody()?.string(),
                            NewCommonResponse::class.java
                        ).message
                    }
                }
            }
            e.printStackTrace()
            LogUtils.e("joinClub e->" + Unit)
            // Emits exactly one pair either way: (result or false, null) on success, or (false,
            // message) on failure.
            emit(Pair(false, message))
        }
    }

    fun modifyNoteName(id: String) = flow {
        // Has no runCatching, so a failed request throws to the collector instead of emitting.
        val response = NewApiService.getInstance()
            .modifyNoteName(
                ModifyNoteNameRequestBean(
                    id, noteNameState
                )
            )
        emit(response.data)
    }

    fun quitClub(id: String): Flow<Pair<Boolean, String?>> = flow {
        runCatching {
            NewApiService.getInstance()
                .quitClub(QuitClubRequestBean(id)).data
        }.onSuccess { data ->
            emit(Pair(data ?: false, null))
        }.onFailure { e ->
            var message: String? = null
            // Uses the same 403 message extraction as joinClub.
            if (e is HttpException) {
                if (e.code() == 403) {
                    runCatching {
                        message = Gson().fromJson(
                            e.response()?.errorBody()?.string(),
                            NewCommonResponse::class.java
                        ).message
                    }
                }
            }
            e.printStackTrace()
            LogUtils.e("joinClub e->" + Unit)
            emit(Pair(false, message))
        }
    }
}
