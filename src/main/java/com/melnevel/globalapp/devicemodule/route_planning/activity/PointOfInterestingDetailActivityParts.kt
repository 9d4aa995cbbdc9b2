package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

// The pieces the point-of-interest screen's content names: title-bar and back actions, the map
// view, the tracks effect, the marker list in the bottom sheet and the dialog dismiss action.

/** Back: leaves the screen; an edited but unsaved point list is dropped. */
internal fun backPressAction(activity: PointOfInterestingDetailActivity): () -> Unit = {
    activity.finish()
}

internal fun titleBarLeftAction(activity: PointOfInterestingDetailActivity): () -> Unit =
    backPressAction(activity)

/**
 * Save: uploads the auxiliary points (sorted by index, coordinates back in WGS-84) and returns
 * RESULT_OK so the detail screen reloads; a failure keeps the screen open with a toast.
 */
internal fun titleBarRightAction(activity: PointOfInterestingDetailActivity): () -> Unit = {
    activity.viewModel.saveEdit(activity.mapHelper) { isSuccess ->
        if (isSuccess) {
            activity.viewModel.isEdited = false
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            with(activity) { getString(R.string.fail).toast() }
        }
    }
}

internal fun mapViewFactory(activity: PointOfInterestingDetailActivity): (Context) -> View = {
    activity.mapHelper.mapInterface.getView()
}

/** Draws the track and its auxiliary points once the detail holds tracks (and only then). */
internal fun tracksEffect(activity: PointOfInterestingDetailActivity) {
    if (activity.viewModel.lineDetailsInfoState?.routeInfo?.tracks.isNullOrEmpty()) return
    if (activity.viewModel.markers.isNotEmpty()) return
    activity.drawRouteAndAuxiliaryPoints()
}

/** The bottom sheet: the markers in index order; a tap focuses the marker on the map. */
internal fun sheetContent(activity: PointOfInterestingDetailActivity): @Composable ColumnScope.() -> Unit = {
    val markers = activity.viewModel.markers.toList().sortedBy { it.second.index }
    LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 116.dp)) {
        items(markers) { (marker, detail) ->
            activity.PointItem(
                modifier = Modifier.clickable { activity.focusMarker(marker, activity.pxValue.toInt()) },
                index = detail.index + 1,
                type = detail.type,
                description = detail.description
            )
        }
    }
}

internal fun content(activity: PointOfInterestingDetailActivity): @Composable (PaddingValues) -> Unit = { padding ->
    PointOfInterestingDetailActivityContent(activity)(padding)
}

internal val loadingDialogDismiss: () -> Unit = {}
