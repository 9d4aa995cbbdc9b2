/*
 * Deletes the current segment through the view model and keeps the shared isRequesting flag raised
 * while the request runs. When the result is true, it shows a success toast, closes the screen,
 * posts a SegmentCreateDataEvent for the removed id and notifies Flutter of the deletion.
 */
package com.melnevel.globalapp.segment

import android.widget.Toast
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bus.event.SegmentCreateDataEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 删除挑战
 *
 */
internal suspend fun SegmentDetailActivity.removeSegment() {
    // onStart and onCompletion wrap the collection, so isRequesting falls back to false on
    // success, error or cancellation alike.
    val flow = viewModel.deleteSegment(viewModel.segmentsId)
        .onStart {
            viewModel.isRequesting.postValue(true)
        }
        .onCompletion {
            viewModel.isRequesting.postValue(false)
        }
    flow.collectLatest {
        // Comparing with true also treats a null result as not deleted, so false or null leave the
        // screen open and silent.
        if (it == true) {
            Toast.makeText(this, getString(R.string.remove_successful), Toast.LENGTH_SHORT).show()
            this.finish()
            SegmentCreateDataEvent.post(SegmentCreateDataEvent(false, id = viewModel.segmentsId))
            //通知删除挑战
            viewModel.segmentOperationNotifyFlutterUseCase.notifyDelete(viewModel.segmentsId)
        }
    }
}
