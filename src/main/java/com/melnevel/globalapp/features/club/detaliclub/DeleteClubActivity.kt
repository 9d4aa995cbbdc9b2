/*
 * Deletes the current club activity and closes the screen with a true result once deletion
 * succeeds.
 */
package com.melnevel.globalapp.features.club.detaliclub

import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun DetailClubActivity.deleteClubActivity() {
    // Errors are only logged; the requesting flag still clears on completion, and a false or null
    // result keeps the screen open.
    viewModel.clubActivityDelete(viewModel.clubDetailId, "0259E7C7-8283-BDBB-9A63-3A0465081885")
        .catch { LogUtils.d("====== ${it.message}") }
        .onStart { viewModel.isRequesting.postValue(true) }
        .onCompletion { viewModel.isRequesting.postValue(false) }
        .collectLatest { if (it == true) onBack(true) }
}
