/*
 * Lets the user pick a bike brand from the view model's brand list in a single-choice picker, with
 * free text entry as a fallback. The entry with id 999 opens showInputDialog, and so does an empty
 * list. That dialog stores the typed text as a brand with id 999.
 */
package com.melnevel.globalapp.features.my.equipment

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.EquipmentBrandBean
import com.melnevel.globalapp.dialog.IGSSinglePickerDialog

class BrandPickerCoroutine(private val activity: AddOrEditBikeActivity) {

  suspend fun pickBrand() {
    // Uses the cached list first and only suspends on requestBrandList when the cache is null. A
    // null result becomes empty, which routes straight to text entry.
    val brandList = activity.viewModel.brandList ?: activity.viewModel.requestBrandList() ?: emptyList()
    if (brandList.isNullOrEmpty()) {
      showInputDialog(activity)
      return
    }
    val brandStringList = brandList.map { it.name ?: "" }.toTypedArray()
    val brandState = activity.viewModel.brandState
    // A null brandState preselects the first name. A null id or id 999 preselects the last name.
    // Any other state preselects its own name.
    val selectedValue = when {
      brandState == null -> brandStringList.first()
      brandState.id == null -> brandStringList.last()
      brandState.id == 999 -> brandStringList.last()
      else -> brandState.name ?: brandStringList.first()
    }
    val dialog = IGSSinglePickerDialog.newInstance(
      activity.getString(R.string.brand),
      brandStringList,
      selectedValue
    )
    dialog.listener = object : IGSSinglePickerDialog.Listener {
      override fun onConfirm(selectedValue: String) {
        LogUtils.d("selectedValue = $selectedValue")
        // 判断是否是自定义的
        val brand = brandList.find { it.name == selectedValue }
        // A value that matches no listed name sets nothing, but the picker is still dismissed
        // below.
        if (brand != null) {
          if (brand.id != 999) {
            activity.viewModel.setBrand(brand)
          } else {
            showInputDialog(activity)
          }
        }
        dialog.dismiss()
      }
    }
    dialog.show(activity.supportFragmentManager, "IGSSinglePickerDialog")
  }

  companion object {
    private fun showInputDialog(activity: AddOrEditBikeActivity) {
      activity.showInputTextDialog(
        activity.getString(R.string.brand),
        activity.viewModel.brandState?.name ?: "",
        maxLength = 14,
        onConfirm = { text: String, _: MaterialDialog, _: View ->
          activity.viewModel.setBrand(EquipmentBrandBean(999, text))
        })
    }
  }
}
