/*
 * Reads the stage privacy status from the activity's launch intent, defaulting to 0.
 */
package com.melnevel.globalapp.segment

class StagePrivacyStatusProvider(private val activity: SegmentActivity) : () -> Int {
    override fun invoke(): Int {
        return activity.intent.getIntExtra("stage_privacy_status", 0)
    }
}
