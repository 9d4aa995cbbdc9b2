/*
 * Handles the date chosen in the birthday picker. A date later than today only shows a toast;
 * otherwise it is written into the view model's user info as year-month-day and reposted. Either
 * way the dialog closes and the fragment is asked to save the user info to the server.
 */
package com.melnevel.globalapp.userinfo.fragment

import android.widget.Toast
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.dialog.BirthdayPickerDialog
import java.util.Calendar

class BirthdayConfirmListener(private val fragment:UserInformationEditFragment,private val dialog: BirthdayPickerDialog):BirthdayPickerDialog.Listener {
    override fun onConfirm(firstValue: String, secondValue: String, thirdValue: String) {
        LogUtils.e("Birthday---selectedValue1 = $firstValue , selectedValue2 = $secondValue , selectedValue3 = $thirdValue")

        val year = firstValue.toInt()
        val month = secondValue.toInt()
        val day = thirdValue.toInt()
        val currentTime = Calendar.getInstance()
        val currentYear = currentTime.get(Calendar.YEAR) // 当前的年份
        val currentMonth = currentTime.get(Calendar.MONTH) + 1 // 获取当前月份的数值，再加1表示实际月份
        val currentDay = currentTime.get(Calendar.DAY_OF_MONTH) // 获取当前月中的第几日
        // Compares from year down to day. For example, 2024-05-10 against today 2024-05-09 has an
        // equal year and month, then fails on the day, so it is rejected.
        if (year > currentYear || (year == currentYear && month > currentMonth) || (year == currentYear && month == currentMonth && day > currentDay)) {
            Toast.makeText(fragment.requireContext(),fragment.getString(R.string.too_young),Toast.LENGTH_SHORT).show()
        } else {
            fragment.userInformationViewModel.userInfoBean.value?.birthDate = "$firstValue-$secondValue-$thirdValue"
            fragment.userInformationViewModel.userInfoBean.postValue(fragment.userInformationViewModel.userInfoBean.value)
        }
        dialog.dismiss()

        fragment.saveUserInfoToServer()
    }

}
