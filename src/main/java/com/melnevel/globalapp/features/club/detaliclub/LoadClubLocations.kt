/*
 * Downloads a club route's track JSON and turns each track point into a Location that carries the
 * distance travelled so far. It then encrypts each Location with mapInterface and posts the list
 * to viewModel.clubDetailLocations. Only the download runs on Dispatchers.IO, while parsing and
 * mapping run in the caller's coroutine context, so the function must be called from a coroutine.
 */
package com.melnevel.globalapp.features.club.detaliclub

import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.core.ClubDetailLocations
import com.melnevel.globalapp.core.GsonHelper
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DetailClubActivity.loadClubLocations(filePath: String?) {
    // 获取线路数据
    val jsonBody = withContext(Dispatchers.IO) {
        // A null path skips the request, and runCatching turns any thrown error into a null body.
        runCatching { filePath?.let { path -> NewApiService.create(15).downloadFileByUrlSuspend(path).body()?.bytes() } }.getOrNull()
    }
    var distance = 0.0
    val locationFile = jsonBody?.let { String(it, Charset.defaultCharset()) }
    GsonHelper.convertEntity(locationFile, ClubDetailLocations::class.java)?.run {
        val clubDetailLocations = viewModel.clubDetailLocations

        // 将json数据转换/location加密，用于画图
        val locations = Tracks.mapIndexed { i, track ->
            if (i != 0) {
                // 根据经纬度计算距离
                distance += GpsMath.distance(
                    Tracks[i - 1].latitude,
                    Tracks[i - 1].longitute,
                    track.latitude,
                    track.longitute
                )
            }
            // accumulatedDistance is the running sum of segment distances, so the first point is
            // 0. The sum relies on mapIndexed visiting Tracks in order.
            Location(
                track.latitude,
                track.longitute,
                altitude = track.alt,
                accumulatedDistance = distance
            )
        }.map {
            // Encryption comes after the distance pass, so the distances are summed from the raw
            // coordinates.
            it.encrypt(mapInterface)
        }
        // postValue lets this publish the list from whatever thread the caller resumes on.
        clubDetailLocations.postValue(locations)
    }
}
