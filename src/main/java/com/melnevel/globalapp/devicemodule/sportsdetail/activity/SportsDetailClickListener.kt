/*
 * Forwards a click to the activity's onEditConfirmClick with the view, the shared Ref holders, the
 * edit binding and the dialog. Because the holders are passed by reference, the activity sees
 * values that other listeners, such as the seek bar, set before the click.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melnevel.globalapp.databinding.DialogSportsSummaryEditBinding
import kotlin.jvm.internal.Ref

class SportsDetailClickListener(
    private val activity: SportsDetailActivity,
    private val isHideStartEndPoints: Ref.BooleanRef,
    private val hideStartEndPointsDistance: Ref.IntRef,
    private val editBinding: DialogSportsSummaryEditBinding,
    private val openStatus: Ref.IntRef,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onEditConfirmClick(
            isHideStartEndPoints,
            hideStartEndPointsDistance,
            editBinding,
            openStatus,
            dialog,
            v
        )
    }
}
