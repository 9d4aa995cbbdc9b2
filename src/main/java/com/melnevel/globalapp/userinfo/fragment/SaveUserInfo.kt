/*
 * Runs the save in the fragment's lifecycle scope. It clears isEdited, which disables the save
 * button, only when saveUserInfoToServer reports success.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 保存用户信息到服务器
 */
internal suspend fun saveUserInfo(fragment: UserPwrZoneSettingFragment) {
    if (fragment.saveUserInfoToServer()) {
        fragment.isEdited = false
    }
}

/**
 * 保存按钮的点击事件处理
 */
internal fun saveOnClick(fragment: UserPwrZoneSettingFragment): () -> Unit = {
    fragment.lifecycleScope.launch {
        saveUserInfo(fragment)
    }
}
