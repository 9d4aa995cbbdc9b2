/*
 * Private suspend shortcut that hands a UserBaseInfo straight to the view model's
 * updateIntervalInfo.
 */
package com.melnevel.globalapp.bindingprocess.model

import com.melnevel.globalapp.core.UserBaseInfo

private suspend fun BindingProcessViewModel.requestIntervalInfo(bean: UserBaseInfo) =
    updateIntervalInfo(bean)
