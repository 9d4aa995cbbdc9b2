/*
 * Error handler with the same shape as a Flow.catch block for share-info flows. It passes the
 * error to toastErrorMessage and emits nothing through the collector, so the flow ends without a
 * value.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import com.melnevel.globalapp.core.ClubActivityShareInfoResponse
import com.melnevel.globalapp.ktx.toastErrorMessage

import kotlinx.coroutines.flow.FlowCollector

class ClubDetailShareErrorHandler : suspend (FlowCollector<ClubActivityShareInfoResponse>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ClubActivityShareInfoResponse>, error: Throwable) {
        error.toastErrorMessage()
    }
}
