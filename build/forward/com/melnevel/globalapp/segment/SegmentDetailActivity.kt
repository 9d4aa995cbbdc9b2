// Forward declaration for P10 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.segment

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

class SegmentDetailActivity : AppCompatActivity() {
    companion object {
        fun jump(context: Context?, segmentId: String) {
        }
    }
}
