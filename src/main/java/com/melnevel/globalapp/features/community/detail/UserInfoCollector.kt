/*
 * A terminal collector for user info results that logs only successful values, null ones included;
 * failures are dropped without a trace.
 */
package com.melnevel.globalapp.features.community.detail

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserInformation

import kotlinx.coroutines.flow.FlowCollector

internal object UserInfoCollector : FlowCollector<Result<UserInformation?>> {

    override suspend fun emit(value: Result<UserInformation?>) {
        if (value.isSuccess) {
            LogUtils.d("旧版我的-> userInformation: ${value.getOrNull()}")
        }
    }
}
