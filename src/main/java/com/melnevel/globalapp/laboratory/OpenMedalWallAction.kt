/*
 * Opens the Flutter medal_wall_page with one parameter, memberId, taken from the userId of a newly
 * created UserIdentity.
 */
package com.melnevel.globalapp.laboratory

import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.flutter.IgpPlugin

internal class OpenMedalWallAction(
    private val activity: LaboratoryActivity
) : () -> Unit {
    override fun invoke() {
        val paramsMap = hashMapOf<String, String>()
        // toString is needed because the map holds only String values.
        paramsMap["memberId"] = UserIdentity().userId.toString()
        IgpPlugin.sInstance.jumpToFlutterPage(activity, "medal_wall_page", paramsMap)
    }
}
