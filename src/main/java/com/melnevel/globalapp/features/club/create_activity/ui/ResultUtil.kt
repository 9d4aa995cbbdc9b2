package com.melnevel.globalapp.features.club.create_activity.ui

import android.content.Context
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.PlaceSearchLayer
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.util.ToastUtil

/** Runs one request of the meeting point screen and hands on what it gives. */
object ResultUtil {
    class Failure(val errCode: Throwable)

    /** A value goes to successBlock, a throw to failBlock; no value calls loading when showLoading is set. */
    suspend fun <T> catchResultAsFlow(
        reqBlock: suspend () -> T?,
        successBlock: (T) -> Unit,
        failBlock: (Failure) -> Unit,
        showLoading: Boolean = false,
        loading: () -> Unit = {},
    ) {
        runCatching { reqBlock() }
            .onSuccess { if (it != null) successBlock(it) else if (showLoading) loading() }
            .onFailure { failBlock(Failure(it)) }
    }
}

/** The place the search layer finds first for an address, or null. */
suspend fun getLocationFromAddress(context: Context, address: String, placeSearchLayer: PlaceSearchLayer): Location? =
    placeSearchLayer.searchPlace(place = address)?.firstOrNull()?.let { placeSearchLayer.getPlaceInformation(it) }

internal fun Context.showToast(text: String?) = ToastUtil.show(this, text)
