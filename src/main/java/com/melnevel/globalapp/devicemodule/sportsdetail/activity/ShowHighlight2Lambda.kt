/*
 * Zero-argument callback that runs the activity's showHighlight2 step.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import kotlin.jvm.internal.Lambda

internal class ShowHighlight2Lambda(
    private val activity: SportsDetailActivity
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.showHighlight2()
    }
}
