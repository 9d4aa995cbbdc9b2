/*
 * Opens the detail screen for a new equipment entry when the network is available; otherwise shows
 * a network-error toast.
 */
package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.NetworkUtil

internal class NavigateToDetailAction(
    private val activity: EquipmentManagementActivity,
    private val navigator: NavHostController
) : () -> Unit {
    override fun invoke() {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            // Puts a blank bean in the view model before navigating to the detail route.
            activity.viewModel.setEquipmentBean(EquipmentBean(equipmentName = ""))
            navigator.navigate("detail")
        } else {
            activity.run { activity.getString(R.string.netwo_err).toast() }
        }
    }
}
