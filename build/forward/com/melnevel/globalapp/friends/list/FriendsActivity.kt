// Forward declaration for P12 (build/forward/README.md): only the signature that P14's tabs call.
package com.melnevel.globalapp.friends.list

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

class FriendsActivity : AppCompatActivity() {
    companion object {
        fun jump(context: Context, currentIndex: Int) {
        }
    }
}
