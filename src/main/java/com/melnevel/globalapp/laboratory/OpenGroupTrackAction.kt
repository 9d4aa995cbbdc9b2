package com.melnevel.globalapp.laboratory

import android.content.Intent
import com.melnevel.globalapp.main.MainActivity

/**
 * Opens group track: the main screen's device tab with the create/join group dialog.
 */
internal class OpenGroupTrackAction(
    private val activity: LaboratoryActivity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra(MainActivity.INTENT_EXTRA_TO_DEVICE, true)
        intent.putExtra(MainActivity.INTENT_EXTRA_GROUP_TRACK, true)
        activity.startActivity(intent)
    }
}
