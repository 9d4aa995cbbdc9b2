/*
 * Resumes a waiting coroutine with the list of HRV records carried by an SDK callback model.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.model.BaseModel
import com.melnevel.globalapp.creeksdk.model.HrvModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class HrvNewTimeDataResumer(
    private val continuation: CancellableContinuation<List<HrvModel>>
): Function1<BaseModel<List<HrvModel>>, Unit> {
    override fun invoke(it: BaseModel<List<HrvModel>>) {
        // Null data is turned into an empty list rather than passed on.
        continuation.resume(it.data.orEmpty())
    }
}
