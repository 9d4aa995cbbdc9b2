/*
 * Emits the user's information as a flow. The copy held by UserIdentity comes first, if there is
 * one, then the server's answer wrapped in a Result, and a successful non-null answer is saved
 * back.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.core.GetUserInformationResponseBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<UserInformation?>>.collectUserInformation() {
    val mUserIdentity = UserIdentity()
    // Emit the locally cached information first, then the fresh one from the server
    mUserIdentity.userInformation?.let { UserInformation ->
        emit(Result.success(UserInformation))
    }
    val result = runCatching {
        val myInfo: GetUserInformationResponseBean? = NewApiService.getInstance().getUserInformation().body()
        // A null response body gives a success holding null, not a failure, so collectors must
        // handle Result.success(null).
        myInfo ?: return@runCatching null
        myInfo.data
    }
    emit(result)
    result.getOrNull()?.let { UserInformation ->
        UserIdentity().userInformation = UserInformation
    }
}
