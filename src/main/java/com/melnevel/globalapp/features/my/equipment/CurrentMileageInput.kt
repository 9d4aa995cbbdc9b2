/*
 * Handles confirmation of the current-mileage text dialog. It parses the text into a whole number
 * and stores it in the view model only when it is not negative.
 */
package com.melnevel.globalapp.features.my.equipment

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.ktx.setLength
import com.melnevel.globalapp.ktx.twoDecimals
import com.melnevel.globalapp.util.SoftKeyboardUtil

/**
 * 当前里程数
 */
class CurrentMileageInput(
  private val activity: AddOrEditBikeActivity
) : (String, MaterialDialog, View) -> Unit {
  override fun invoke(text: String, dialog: MaterialDialog, view: View) {
    runCatching {
      val value = text.toDouble().twoDecimals().toDouble().setLength().toInt()
      // 不能为负数
      if (value < 0) {
        activity.run { activity.getString(R.string.must_be_0_up).toast() }
        // This returns from invoke itself, so onSuccess is skipped and the dialog stays open.
        return
      } else {
        activity.viewModel.setCurrentMileage(value)
      }
    }.onSuccess {
      // 关闭对话框，关闭键盘
      dialog.dismiss()
      SoftKeyboardUtil.hideSoftKeyboard(activity, view)
    }.onFailure {
      activity.run { activity.getString(R.string.data_error).toast() }
    }
  }
}
