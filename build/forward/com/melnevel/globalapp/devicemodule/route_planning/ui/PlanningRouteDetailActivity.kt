// Forward declaration for P09 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

class PlanningRouteDetailActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity?, routeId: Int) {
        }
    }
}
