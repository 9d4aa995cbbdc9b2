package com.melnevel.globalapp.avatar

import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.EditAvatarRequestBean
import com.melnevel.globalapp.core.EditAvatarsResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.SystemAvatar
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The system avatars the user can pick from; one of them at most is checked.
 */
class AvatarLibraryViewModel : BaseViewModel() {
    private val avatarList = MutableStateFlow<List<SystemAvatar>>(emptyList())

    fun getAvatarList(): StateFlow<List<SystemAvatar>> = avatarList

    fun getSystemAvatars() {
        viewModelScope.launch {
            runCatching { NewApiService.getInstance().getSystemAvatars() }
                .onSuccess { avatarList.value = it.data.orEmpty() }
                .onFailure { LogUtils.e("getSystemAvatars failed: $it") }
        }
    }

    /** Checks the avatar with [systemAvatarUrl] and unchecks the others. */
    fun refreshAvatars(systemAvatarUrl: String) {
        avatarList.value = avatarList.value.map { it.copy(isCheck = it.systemAvatarUrl == systemAvatarUrl) }
    }

    /** Makes the system avatar [ossId] the user's avatar (type 1; 0 is an uploaded picture). */
    suspend fun editAvatar(ossId: String): EditAvatarsResponse? =
        runCatching { NewApiService.getInstance().editAvatar(EditAvatarRequestBean(ossId, 1)) }
            .onFailure { LogUtils.e("editAvatar failed: $it") }
            .getOrNull()
}
