/*
 * Builds a retry callback that empties flNoData's composed content, shows the loading view, then
 * requests the detail data again.
 */
package com.melnevel.globalapp.devicemodule.route_planning.ui

import androidx.core.view.isVisible

fun PlanningRouteDetailActivity.showLoadingAndReloadAction() =
    fun() {
        binding.flNoData.setContent { }
        binding.loadingView.isVisible = true
        getDetailData()
    }
