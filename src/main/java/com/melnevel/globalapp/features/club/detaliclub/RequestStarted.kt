package com.melnevel.globalapp.features.club.detaliclub

import com.melnevel.globalapp.core.DetailClubResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Marks the request as running when the detail flow starts collecting
fun DetailClubActivity.requestStarted(): suspend FlowCollector<Response<DetailClubResponse>>.() -> Unit = {
    viewModel.isRequesting.postValue(true)
}
