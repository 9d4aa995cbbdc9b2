// Forward declaration for P12 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.features.community.detail

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class CommunityNewsDetailsActivity : AppCompatActivity() {
    companion object {
        fun getIntent(context: Context, id: String, memberId: Int?) = Intent(context, CommunityNewsDetailsActivity::class.java)

        fun start(context: Context?, id: String, memberId: Int?) {
        }
    }
}
