/*
 * Handles confirmation in the equipment type picker, and a matching type is stored directly. The
 * id 999 entry instead opens a text dialog prefilled with the current type name and capped at 14
 * characters. TypeInputCallback stores the result.
 */
package com.melnevel.globalapp.features.my.equipment

import com.melnevel.globalapp.R

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.EquipmentTypeBean
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog

/**
 * 类型改变监听器
 */
class TypePickerListener(
  private val equipmentTypeList: List<EquipmentTypeBean>,
  private val dialog: IGSSinglePickerDialog,
  private val activity: AddOrEditBikeActivity
) : IGSSinglePickerDialog.Listener {
  override fun onConfirm(selectedValue: String) {
    LogUtils.d("selectedValue = $selectedValue")
    // 判断是否是自定义的
    val type = equipmentTypeList.find { it.name == selectedValue }
    if (type != null) {
      if (type.id != 999) {
        activity.viewModel.setType(type)
      } else {
        activity.showInputTextDialog(
          activity.getString(R.string.type),
          activity.viewModel.typeState?.name ?: "",
          maxLength = 14,
          onConfirm = TypeInputCallback(activity)
        )
      }
    }
    // Runs in every case, including a value that matches no listed name, which changes nothing.
    dialog.dismiss()
  }
}
