package com.melnevel.globalapp.uic.snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.melnevel.globalapp.R

object SnackBarHelper {

    /**
     * Tells that the task [name] earned [points]; the snackbar's action claims them through
     * [onReceiveClick].
     */
    fun showReceivePointsCustomSnackBar(
        view: View,
        name: String,
        points: Int,
        onReceiveClick: () -> Unit
    ) {
        Snackbar.make(
            view,
            view.context.getString(R.string.task_completed_receive_points, name, points),
            Snackbar.LENGTH_LONG
        ).setAction(R.string.receive_points) {
            onReceiveClick()
        }.show()
    }
}
