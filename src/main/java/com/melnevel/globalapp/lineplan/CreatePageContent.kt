/*
 * Builds the create page as a top-aligned column. When the activity's isShowCreateRoute flag is
 * set, it shows CreateRoute and logs a creation event. It shows ImportRoute in every case.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import com.melnevel.globalapp.common.helper.firebase.FirebaseAnalyticsUtils

class CreatePageContent(
    private val activity:RoutePlanListActivity
) {

    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if(activity.isShowCreateRoute) {
                // Logged once each time this block enters composition, not on every recomposition
                // and not on a tap.
                LaunchedEffect(Unit) {
                    FirebaseAnalyticsUtils.collectRoutePlanInfo(FirebaseAnalyticsUtils.RouteEventType.CreatedRouteFromRoutePlan, activity.mUid.toString())
                }
                activity.CreateRoute()
            }
            // The import row appears even when isShowCreateRoute is false. Its lambda runs on each
            // tap, so the import event is logged per tap, just before the picker opens.
            activity.ImportRoute {
                FirebaseAnalyticsUtils.collectRoutePlanInfo(FirebaseAnalyticsUtils.RouteEventType.ImportRouteFromRoutePlan, activity.mUid.toString())
                // The wildcard MIME type allows any file type to be picked.
                activity.filePicker.launch("*/*")
            }
        }
    }
}
