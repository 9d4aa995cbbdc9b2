/*
 * Dialog input callback that shows the entered text as the title and stores it in workoutInfo,
 * which is skipped when that is null.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import com.afollestad.materialdialogs.MaterialDialog

import android.view.View

class TitleInputListener(private val fragment: WorkoutDetailEditFragment) :
    (String, MaterialDialog, View) -> Unit {
    override fun invoke(inputString: String, dialog: MaterialDialog, view: View) {
        fragment.binding.tvTitle.text = inputString
        fragment.workoutInfo?.title = inputString
    }
}
