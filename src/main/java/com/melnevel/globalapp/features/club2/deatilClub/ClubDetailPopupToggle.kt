/*
 * Shows or hides the activity's popup menu. It first makes the edit and delete entries visible
 * only when detailClubInfo grants canEdit or canDelete. It does nothing and returns null when the
 * activity has no popupWindow.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.melnevel.globalapp.R

class ClubDetailPopupToggle(
    private val activity: ClubDetailActivity
) : () -> Unit? {

    override fun invoke(): Unit? = activity.popupWindow?.run {
        val contentView = contentView

        val editTextView: TextView = contentView.findViewById(R.id.tvEdit)
        editTextView.visibility = if (activity.viewModel.detailClubInfo?.canEdit == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val deleteTextView: TextView = contentView.findViewById(R.id.tvDelete)
        deleteTextView.visibility = if (activity.viewModel.detailClubInfo?.canDelete == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The same call closes an open popup. Otherwise it anchors the popup to the title at the
        // top end, 200 px down.
        if (isShowing) {
            dismiss()
        } else {
            showAtLocation(activity.binding.titleCompose, Gravity.TOP or Gravity.END, 0, 200)
        }
    }
}
