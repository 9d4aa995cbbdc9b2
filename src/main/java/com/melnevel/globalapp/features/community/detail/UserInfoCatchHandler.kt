/*
 * A catch handler that swallows any user info flow error without emitting, which ends the flow
 * quietly.
 */
package com.melnevel.globalapp.features.community.detail

import com.melnevel.globalapp.core.UserInformation

import kotlinx.coroutines.flow.FlowCollector

internal class UserInfoCatchHandler {

    suspend operator fun invoke(collector: FlowCollector<in Result<UserInformation>>, e: Throwable) = Unit
}
