/*
 * Marks a push message as read, sending "0" when the id is null; any failure is silently dropped.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.core.DeleteSegmentRequestBean
import com.melnevel.globalapp.core.NewApiService

internal suspend fun updatePushMessageReadQuietly(systemInformationId: String?) {
    runCatching {
        NewApiService.getInstance()
            .updatePushMessageRead(DeleteSegmentRequestBean(systemInformationId ?: "0"))
    }
}
