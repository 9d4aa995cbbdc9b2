/*
 * Sends the edited title, description, open status and start/end point hiding settings for the
 * current ride to the view model. On success it refreshes the activity list, and on failure it
 * shows a save failure toast. The Ref holders are shared with the dialog's listeners, such as
 * EditDistanceSeekBarListener, so their element values are read at submit time rather than when
 * the object is built.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.DialogSportsSummaryEditBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.internal.Ref

class EditActivitySubmitter(
    private val activity: SportsDetailActivity,
    private val isHideStartEndPoints: Ref.BooleanRef,
    private val hideStartEndPointsDistance: Ref.IntRef,
    private val editBinding: DialogSportsSummaryEditBinding,
    private val openStatus: Ref.IntRef,
    private val dialog: BottomSheetDialog
) {
    suspend fun submit() {
        // The requesting flag is raised before the call and lowered only after collection ends, so
        // it brackets the whole edit including the list refresh.
        activity.viewModel.isRequesting.postValue(true)
        LogUtils.d("editActivityInfo  isHideStartEndPoints = ${isHideStartEndPoints.element}, isHideStartEndPointsDistance = ${hideStartEndPointsDistance.element}")
        activity.viewModel.editActivityInfo(
            activity.rideId!!,
            "${editBinding.etTitle.text}",
            "${editBinding.etDesc.text}",
            openStatus.element,
            isHideStartEndPoints.element,
            hideStartEndPointsDistance.element
        )
            .catch { }
            .collectLatest {
                // The activity list is refreshed only when the edit reports success; a failed edit
                // is reported as not saved.
                if (it) {
                    activity.refreshFlutterActivityList(
                        false,
                        "${editBinding.etTitle.text}",
                        activity.rideId ?: 0,
                        openStatus.element
                    )
                } else {
                    activity.toast(activity.getString(R.string.save_fail))
                }
            }
        activity.viewModel.isRequesting.postValue(false)
        dialog.dismiss()
    }
}
