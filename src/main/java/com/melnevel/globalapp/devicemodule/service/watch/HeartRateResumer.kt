/*
 * Resumes a waiting coroutine with the list of heart-rate samples carried by an SDK callback
 * model.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.model.BaseModel
import com.melnevel.globalapp.creeksdk.model.HeartRateModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class HeartRateResumer(
    private val continuation: CancellableContinuation<List<HeartRateModel>>
): Function1<BaseModel<List<HeartRateModel>>, Unit> {
    override fun invoke(it: BaseModel<List<HeartRateModel>>) {
        // Null data becomes an empty list, so the awaiting code always receives a non-null list.
        continuation.resume(it.data.orEmpty())
    }
}
