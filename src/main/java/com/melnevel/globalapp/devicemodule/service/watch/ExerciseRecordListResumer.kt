/*
 * Lets an SDK callback finish a suspended coroutine: each instance holds one waiting continuation
 * and resumes it with the sport-record list model it receives.
 */
package com.melnevel.globalapp.devicemodule.service.watch

import com.melnevel.globalapp.creeksdk.model.BaseModel
import com.melnevel.globalapp.creeksdk.model.SportModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ExerciseRecordListResumer(
    private val continuation: CancellableContinuation<BaseModel<List<SportModel>>>
) : Function1<BaseModel<List<SportModel>>, Unit> {

    /**
     * The whole model goes through unchanged, so a null data field reaches the awaiting code as
     * is.
     */
    override fun invoke(model: BaseModel<List<SportModel>>) {
        continuation.resume(model)
    }
}
