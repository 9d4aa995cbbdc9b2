/*
 * Forwards UserBaseInfo to the settings helper's updateUserInfo and returns its result, suspending
 * meanwhile.
 */
package com.melnevel.globalapp.bindingprocess.model

import com.melnevel.globalapp.core.UserBaseInfo

private suspend fun BindingProcessViewModel.requestUserInfo(userBaseInfo: UserBaseInfo) =
    updatePersonalSettingsHelper.updateUserInfo(userBaseInfo)
