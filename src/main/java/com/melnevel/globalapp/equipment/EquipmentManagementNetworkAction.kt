/*
 * Starts adding new equipment. With a network connection, it stores an empty EquipmentBean in the
 * activity's view model and navigates to the "detail" route; without one, it shows a network-error
 * toast.
 */
package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController

import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.NetworkUtil

class EquipmentManagementNetworkAction(
    private val activity: EquipmentManagementActivity,
    private val navigator: NavHostController
) {
     operator fun invoke() {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            // The bean is set before navigating, so the detail screen starts from a blank bean.
            activity.viewModel.setEquipmentBean(EquipmentBean())
            navigator.navigate("detail")
        } else {
            activity.run { activity.getString(R.string.netwo_err).toast() }
        }
    }
}
