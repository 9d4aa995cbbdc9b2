// Forward declaration for P12 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.features.community.detail

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

class CommunityNewsDetailsActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity?, id: String, memberId: Int) {
        }
    }
}
