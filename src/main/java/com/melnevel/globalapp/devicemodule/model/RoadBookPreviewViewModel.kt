/*
 * Holds the state of a road-book preview screen, mixing LiveData fields with Compose snapshot
 * state that the UI reads and writes. Two server calls work on the route named by roadId, and both
 * send 0 when roadId has no value. requestExportRouteFile downloads an exported file as bytes and
 * delivers them through a LiveData it creates. saveEdit uploads the entries of the markers map as
 * auxiliary points, converting their coordinates back through the given MapHelper only at upload
 * time.
 */
package com.melnevel.globalapp.devicemodule.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melnevel.blelib.WriteCommand
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AuxiliaryPoint
import com.melnevel.globalapp.core.EditAuxiliaryPointBean
import com.melnevel.globalapp.core.RouteDetailsV2
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.MapHelper
import com.melnevel.globalapp.devicemodule.route_planning.model.Location

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoadBookPreviewViewModel : BaseViewModel() {
    val roadId: MutableLiveData<Int> = MutableLiveData()
    val isSelf: MutableLiveData<Boolean> = MutableLiveData()
    val description = MutableLiveData<String>()

    var lineDetailsInfoState by mutableStateOf<RouteDetailsV2?>(null)

    val createTime = MutableLiveData<String>()
    val fileType = MutableLiveData<String>()
    val totalDistance = MutableLiveData<Int>()
    var isShowLoadingDialog by mutableStateOf(false)
    var isShowOutputDialog = MutableLiveData<Boolean>()

    var titleString by mutableStateOf("")
    var ascend by mutableStateOf(0.0)
    var descend by mutableStateOf(0.0)
    var isSave by mutableStateOf(false)
    var ifFromShare by mutableStateOf(false)

    var focusedMarker by mutableStateOf<Any?>(null)
    /**
     * Keys are arbitrary objects; the upload order comes from each MarkerDetail.index, not from
     * the map's own order.
     */
    val markers = mutableStateMapOf<Any, MarkerDetail>()
    var focusModel by mutableStateOf(-1)


    /**
     * Every call returns a new LiveData, so callers must observe that returned instance. It
     * receives bytes only on HTTP 200. On a network failure or any other status code it never gets
     * a value, and isRequesting is set back to false instead.
     */
    fun requestExportRouteFile(selectType: Int): MutableLiveData<ByteArray?> {
        val body = MutableLiveData<ByteArray?>()
        isRequesting.postValue(true)
        newApiService.exportRoutesFile(roadId.value ?: 0, selectType)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    isRequesting.postValue(false)
                    LogUtils.d("error = " + t.message + " ")
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    LogUtils.d("code = " + response.code() + "    body = " + response.body())
                    if (response.code() == 200) {
                        // A 200 response with a null body posts null. postValue is used because it
                        // can be called from any thread.
                        body.postValue(response.body()?.bytes())
                    } else {
                        isRequesting.postValue(false)
                    }
                }
            })

        return body
    }

    val commandTimeoutLiveData = MutableLiveData<WriteCommand>()
    var isEdited by mutableStateOf(false)
    var selectType by mutableStateOf(2)
    /**
     * Shows the loading dialog, uploads every marker, then hides the dialog before reporting to
     * onResult on the main dispatcher. runCatching turns any exception thrown by the call into
     * onResult(false).
     */
    fun saveEdit(mapHelper: MapHelper, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            isShowLoadingDialog = true
            val result = runCatching {
                // Markers are sent in ascending index order. For example, entries with indices 2,
                // 0 and 1 are sent as 0, 1, 2.
                newApiService.editRoutesAuxiliaryPoint(EditAuxiliaryPointBean(
                    mUidEncrypted, roadId.value ?: 0, markers.toList().sortedBy { it.second.index }.map { item ->
                        // Convert the map's displayed coordinates back before uploading
                        val decryptedCoordinates =
                            Location(item.second.latitude, item.second.longitude).decrypt(mapHelper.mapInterface)

                        // Only the coordinates are converted. Type, description and index are sent
                        // as stored.
                        AuxiliaryPoint(
                            auxiliaryPointType = item.second.type,
                            auxiliaryPointName =  item.second.description,
                            latitude = decryptedCoordinates.latitude,
                            longitude = decryptedCoordinates.longitude,
                            index = item.second.index)
                    }))
            }
            // This runs before the result branch, so the dialog closes on both success and
            // failure.
            isShowLoadingDialog = false
            withContext(Dispatchers.Main) {
                result.onSuccess {
                    onResult(true)
                }.onFailure {
                    onResult(false)
                }
            }
        }
    }

}
