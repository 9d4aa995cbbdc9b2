// Forward declaration for P12 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.activity.v3

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

class ChatActivity : AppCompatActivity() {
    companion object {
        fun jump(context: Context, userName: String, userId: Int) {
        }
    }
}
