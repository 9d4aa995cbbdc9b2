/*
 * Bridges a callback-based SDK reply to a suspended coroutine, resuming it with the activity list
 * the reply carries.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.model.ActivityModel
import com.melnevel.globalapp.creeksdk.model.BaseModel
import kotlinx.coroutines.CancellableContinuation

private class ActivityListCallback(
    private val continuation: CancellableContinuation<List<ActivityModel>>
) : (BaseModel<List<ActivityModel>>) -> Unit {
    override fun invoke(result: BaseModel<List<ActivityModel>>) {
        // Null data becomes an empty list, so the awaiting coroutine never sees null.
        continuation.resumeWith(Result.success(result.data.orEmpty()))
    }
}
