package com.melnevel.globalapp.segment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ShowDialogThreeAction(private val activity: SegmentActivity) : Lambda(0), Function0<Unit> {

    override fun invoke() {
        // This action only hands over to showDialogFour.
        activity.showDialogFour()
    }

}
