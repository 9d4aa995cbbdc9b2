/*
 * Resumes a waiting coroutine with the list of stress records carried by an SDK callback model.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.model.BaseModel
import com.melnevel.globalapp.creeksdk.model.StressModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PressureNewTimeDataResumer(
    private val continuation: CancellableContinuation<List<StressModel>>
): Function1<BaseModel<List<StressModel>>, Unit> {
    override fun invoke(it: BaseModel<List<StressModel>>) {
        // A missing data list is replaced by an empty one, so callers never see null.
        continuation.resume(it.data.orEmpty())
    }
}
