/*
 * Stores the Date of a picked Calendar as the sign-up start date on the activity's view model.
 */
package com.melnevel.globalapp.features.club2.createactivity

import java.util.Calendar

internal class SignUpStartDateSetter(
    private val activity: ClubCreateActivityActivity
) : Function1<Calendar, Unit> {
    override fun invoke(it: Calendar) {
        activity.viewModel.setSignUpStartDate(it.time)
    }
}
