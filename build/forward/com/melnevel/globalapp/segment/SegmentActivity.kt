// Forward declaration of P10's segment create/edit screen (build/forward/README.md): its file, segment/SegmentActivity.kt,
// stays out of the build (build/excluded.txt, P10 section, says why); these are the members its callers use.
package com.melnevel.globalapp.segment

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class SegmentActivity : AppCompatActivity() {

    companion object {
        fun start(
            packageContext: Context,
            rideId: Int,
            type: Int = 0,
            start: Int? = 0,
            end: Int? = 10,
            segmentId: String? = null,
            isCreateSegment: Boolean? = false,
            segmentName: String? = null,
            segmentDesc: String? = null,
            segmentType: Int? = 0,
            roadSurfaceType: Int? = 0,
            stagePrivacyStatus: Int? = 1,
        ) {
            packageContext.startActivity(Intent(packageContext, SegmentActivity::class.java).apply {
                putExtra("ride_id", rideId)
                putExtra("do_segment_type", type)
                putExtra("start_index", start)
                putExtra("end_index", end)
                putExtra("segment_id", segmentId)
                putExtra("is_create_segment", isCreateSegment)
                putExtra("segment_name", segmentName)
                putExtra("segment_desc", segmentDesc)
                putExtra("segment_type", segmentType)
                putExtra("road_surface_type", roadSurfaceType)
                putExtra("stage_privacy_status", stagePrivacyStatus)
            })
        }
    }
}
