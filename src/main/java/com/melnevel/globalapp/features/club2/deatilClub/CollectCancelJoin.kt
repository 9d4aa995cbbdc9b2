/*
 * Collects the cancel-join flow for viewModel.clubDetailId, raising the busy flag while it runs.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun ClubDetailActivity.collectCancelJoin() {
    // catch handles only upstream errors; onCompletion clears the busy flag on any outcome,
    // including cancellation.
    viewModel.clubActivityCancelJoin(viewModel.clubDetailId)
        .catch { e -> logCancelJoinError(e) }
        .onStart { startCancelJoinRequesting() }
        .onCompletion { stopCancelJoinRequesting() }
        .collectLatest { handleCancelJoinResult(it) }

}
