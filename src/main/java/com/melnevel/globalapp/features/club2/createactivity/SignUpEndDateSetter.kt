/*
 * Stores the Date of a picked Calendar as the sign-up end date on the activity's view model.
 */
package com.melnevel.globalapp.features.club2.createactivity

import java.util.Calendar

internal class SignUpEndDateSetter(
    private val activity: ClubCreateActivityActivity
) : Function1<Calendar, Unit> {
    override fun invoke(it: Calendar) {
        activity.viewModel.setSignUpEndDate(it.time)
    }
}
