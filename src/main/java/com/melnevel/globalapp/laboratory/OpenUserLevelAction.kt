/*
 * Starts UserLevelActivity with an explicit Intent built from the laboratory activity, carrying no
 * extras.
 */
package com.melnevel.globalapp.laboratory

import android.content.Intent
import com.melnevel.globalapp.userlevel.mylevel.UserLevelActivity

internal class OpenUserLevelAction(
    private val activity: LaboratoryActivity
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, UserLevelActivity::class.java))
    }
}
