/*
 * Sends a quit request for the group track with the given id; runCatching discards any failure, so
 * callers get no outcome.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.QuitGroupTrackBean

internal class CancelGroupTrack(
    private val id: String
) {

    suspend operator fun invoke() {
        NewApiService.create().runCatching {
            quitGroupTrack(request = QuitGroupTrackBean(teamTraceId = id))
        }
    }

}
