/*
 * Resumes a suspended coroutine with the blood oxygen list delivered to this callback, turning a
 * callback-style SDK reply into a return value.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.model.BaseModel
import com.melnevel.globalapp.creeksdk.model.OxygenModel
import kotlinx.coroutines.CancellableContinuation

private class BloodOxygenListCallback(
    private val continuation: CancellableContinuation<List<OxygenModel>>
) : (BaseModel<List<OxygenModel>>) -> Unit {
    override fun invoke(result: BaseModel<List<OxygenModel>>) {
        // Missing data resumes with an empty list rather than null.
        continuation.resumeWith(Result.success(result.data.orEmpty()))
    }
}
