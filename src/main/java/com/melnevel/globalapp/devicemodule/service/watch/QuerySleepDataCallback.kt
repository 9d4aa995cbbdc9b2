/*
 * Hands the sleep list from the result's data straight to the waiting coroutine; if data is null
 * the caller gets null, as the nullable continuation type allows, and there is no error path.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.model.BaseModel
import com.melnevel.globalapp.creeksdk.model.SleepModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class QuerySleepDataCallback(
    private val continuation: CancellableContinuation<List<SleepModel>?>
) : Function1<BaseModel<List<SleepModel>>, Unit> {
    override fun invoke(result: BaseModel<List<SleepModel>>) {
        continuation.resume(result.data)
    }
}
