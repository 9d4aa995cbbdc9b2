/*
 * Handles a failed club-detail request by clearing the requesting flag; the collector and error
 * are ignored.
 */
package com.melnevel.globalapp.features.club.detaliclub

import com.melnevel.globalapp.core.DetailClubResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun DetailClubActivity.onDetailClubError(collector: FlowCollector<Response<DetailClubResponse>>, e: Throwable) {
    viewModel.isRequesting.postValue(false)
}
