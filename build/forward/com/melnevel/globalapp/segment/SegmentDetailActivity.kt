// Forward declaration of P10's segment detail (build/forward/README.md): the real file waits for P09 (build/excluded.txt,
// P10 section); this is the jump its callers use, with the real signature.
package com.melnevel.globalapp.segment

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

class SegmentDetailActivity : AppCompatActivity() {
    companion object {
        fun jump(
            context: Context?,
            id: String,
            rideId: Int? = null,
            memberId: Int? = null,
            name: String? = null,
            userImg: String? = null,
            isShowAppealDialog: Boolean? = false,
            index: Int? = null,
            segmentMemberId: String? = null,
            isCreateSegment: Boolean? = false,
        ) {
        }
    }
}
