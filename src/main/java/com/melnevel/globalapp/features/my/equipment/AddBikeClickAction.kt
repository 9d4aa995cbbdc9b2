/*
 * Handles the add-bike click: without a network it shows an error toast, otherwise it opens the
 * add-or-edit screen through the activity's launcher.
 */
package com.melnevel.globalapp.features.my.equipment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.NetworkUtil

internal class AddBikeClickAction(private val activity: MyEquipmentActivity) : () -> Unit {
    override fun invoke() {
        activity.apply {
            if (!NetworkUtil.isNetworkAvailable(this)) {
                getString(R.string.netwo_err).toast()
            } else {
                addOrEditLauncher.launch(AddOrEditBikeActivity.getIntent(this))
            }
        }
    }
}
