/*
 * Handles a failed popup join flow by logging the exception message and passing the exception to
 * toastErrorMessage2.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.ktx.toastErrorMessage2
import kotlinx.coroutines.flow.FlowCollector

internal class PopupJoinErrorAction {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        LogUtils.d("====== ${e.message}")
        e.toastErrorMessage2()
    }
}
