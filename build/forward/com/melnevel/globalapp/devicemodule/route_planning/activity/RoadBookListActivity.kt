// Forward declaration for P09 (build/forward/README.md): only the signature that P13's task center calls.
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

class RoadBookListActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun jump(
            packageContext: Context,
            isImport: Boolean = false,
            isJumpToMinePage: Boolean = false,
            isFromShare: Boolean = false,
            routeId: Int? = null,
            isFromThirdPartyList: Boolean = false,
            isFormSportsDetails: Boolean = false
        ) {
        }
    }
}
