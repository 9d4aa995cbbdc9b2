// Forward declaration for P09 (build/forward/README.md): only the signature that P13's task center calls.
package com.melnevel.globalapp.devicemodule.route_planning

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

class PlanningRouteActivity : AppCompatActivity() {
    companion object {
        fun showActivity(context: Context, id: Int? = null, mapLayerType: String? = null, rideId: Int? = null) {
        }
    }
}
