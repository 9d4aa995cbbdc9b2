// Forward declaration for P12 (build/forward/README.md): only the signature that P14's home tab calls.
package com.melnevel.globalapp.features.community.push

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class CommunityPushActivity : AppCompatActivity() {
    companion object {
        fun getIntent(context: Context) = Intent(context, CommunityPushActivity::class.java)
    }
}
