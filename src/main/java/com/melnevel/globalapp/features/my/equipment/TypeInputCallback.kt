/*
 * Stores text typed for a custom equipment type in the view model as an EquipmentTypeBean with id
 * 999. It does not close the dialog.
 */
package com.melnevel.globalapp.features.my.equipment

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.core.EquipmentTypeBean

/**
 * 当自定义类型文本输入时，回调
 */
class TypeInputCallback(
  private val activity: AddOrEditBikeActivity
) : (String, MaterialDialog, View) -> Unit {
  override fun invoke(text: String, dialog: MaterialDialog, view: View) {
    activity.viewModel.setType(EquipmentTypeBean(999, text))
  }
}
