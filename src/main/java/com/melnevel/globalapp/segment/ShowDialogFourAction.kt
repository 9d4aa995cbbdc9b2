package com.melnevel.globalapp.segment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ShowDialogFourAction(private val activity: SegmentActivity) : Lambda(0), Function0<Unit> {

    /**
     * Turns on the save action, then advances the highlight if one exists.
     */
    override fun invoke() {
        activity.viewModel.showSave = true
        activity.highLightPro?.doShowNextHighLight()
    }
}
