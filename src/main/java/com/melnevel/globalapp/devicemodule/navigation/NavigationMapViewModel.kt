/*
 * Bridges a paired device's map commands over BLE and a map catalog served over HTTP. Each BLE
 * method sends one command through the current manager's queue and forwards successful replies to
 * the single stored NavigationMapListener. Most BLE methods also post isRequesting around the
 * command. requestCityMapList and requestMapInfoList fill LiveData asynchronously, while
 * editPersonalitySetting, getPersonalitySetting and getMapList block on execute(), so callers must
 * run them off the main thread.
 */
package com.melnevel.globalapp.devicemodule.navigation

import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.NavigationMapListener
import com.melnevel.blelib.bean.MapData
import com.melnevel.blelib.pbfactory.ConfirmCommand
import com.melnevel.globalapp.core.ApiException
import com.melnevel.globalapp.core.ApiExceptionOld
import com.melnevel.globalapp.core.EditPersonalitySettingRequestBean
import com.melnevel.globalapp.core.ErrorBean
import com.melnevel.globalapp.core.ErrorBeanOld
import com.melnevel.globalapp.core.GetMapListResponseBean
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.bean.MapInfo
import com.melnevel.globalapp.devicemodule.bean.PersonalitySetting
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class NavigationMapViewModel : BaseViewModel() {

    /**
     * Every BLE callback in this class reports through this listener, so it must be set before
     * replies arrive; while it is null, successful replies are dropped. readMapList replaces it
     * only when a non-null listener is passed.
     */
    var mNavigationMapListener: NavigationMapListener? = null

    var cityListLiveData: MutableLiveData<List<MapInfo>?> = MutableLiveData()

    /**
     * Holds the same list as cityListLiveData, for callers that need it synchronously; both are
     * updated together in requestCityMapList.
     */
    var cityList: List<MapInfo>? = ArrayList()

    var downloadedMapList: MutableLiveData<List<MapInfo>?> = MutableLiveData()

    fun readMapList(navigationMapListener: NavigationMapListener?=null) {
        isRequesting.postValue(true)
        if (navigationMapListener != null) {
            mNavigationMapListener = navigationMapListener
        }
        // With no current handler or manager, no command is queued and the callback never runs.
        currBleManagerHandler?.manager?.run {
            readMapList()?.enqueue { device, data, error ->
                isRequesting.postValue(false)
                // A null error or any type other than OK only clears isRequesting; the listener is
                // not told.
                if (error?.errorType == CommandErrorType.OK) {
                    data?.let {
                        // The stored listener receives the list; a listener passed in this call
                        // has already been stored above.
                        mNavigationMapListener?.onMapListReceived(it)
                    }
                }
            }
        }
    }

    fun sendUpdateMap(vararg mapData: MapData) {
        isRequesting.postValue(true)
        currBleManagerHandler?.manager?.run {
            sendUpdateMap(*mapData)?.enqueue { device, data, error ->
                isRequesting.postValue(false)
                if (error?.errorType == CommandErrorType.OK) {
                    data?.let { mNavigationMapListener?.onMapUpdateStatus(it) }
                }
            }
        }
    }

    fun configMapRotation(isAutoRotation: Boolean) {
        isRequesting.postValue(true)
        currBleManagerHandler?.manager?.run {
            configMapRotation(isAutoRotation)?.enqueue { device, data, error ->
                isRequesting.postValue(false)
                if (error?.errorType == CommandErrorType.OK) {
                    data?.let { mNavigationMapListener?.onConfigMapRotation(it) }
                }
            }
        }
    }

    fun sendDownloadMap(vararg mapData: MapData) {
        isRequesting.postValue(true)
        currBleManagerHandler?.manager?.run {
            sendDownloadMap(*mapData)?.enqueue { device, data, error ->
                isRequesting.postValue(false)
                if (error?.errorType == CommandErrorType.OK) {
                    // The status is parsed from the raw check bytes before branching, but it is
                    // only delivered in the download-status branch.
                    val status=ConfirmCommand(error.checkData!!).status
                    // first byte 2 means the device answered with a download status
                    if(error.checkData!![0]== 2.toByte()){
                        mNavigationMapListener?.onMapDownloadStatus(status)
                    }else{
                        // Any other leading byte is treated as a download reply and forwarded as
                        // decoded data.
                        data?.let { mNavigationMapListener?.onMapDownloadReceived(it) }
                    }

                }
            }
        }
    }

    fun deleteAllMapInSpecifiedIsland(areaType: Int) {
        isRequesting.postValue(true)
        currBleManagerHandler?.manager?.run {
            deleteAllMapInSpecifiedIsland(areaType)?.enqueue { device, data, error ->
                isRequesting.postValue(false)
                if (error?.errorType == CommandErrorType.OK) {
                    data?.let { mNavigationMapListener?.onAllMapInSpecifiedIslandDeleteReceived(it) }
                }
            }
        }
    }

    fun deleteMap(mapData: MapData) {
        isRequesting.postValue(true)
        currBleManagerHandler?.manager?.run {
            deleteMap(mapData)?.enqueue { device, data, error ->
                isRequesting.postValue(false)
                if (error?.errorType == CommandErrorType.OK) {
                    data?.let { mNavigationMapListener?.onMapDeleteReceived(it) }
                }
            }
        }
    }

    /**
     * Unlike the other BLE calls, this one leaves isRequesting untouched, so it can be polled
     * repeatedly without toggling the loading state.
     */
    fun readMapUpdateProgress() {
        currBleManagerHandler?.manager?.run {
            readMapUpdateProgress()?.enqueue { device, data, error ->
                if (error?.errorType == CommandErrorType.OK) {
                    data?.let { mNavigationMapListener?.onMapProgressReceived(it) }
                }
            }
        }
    }

    // 获取地址列表
    fun requestCityMapList(code: String?) {
        if (code == null) return
        isRequesting.postValue(true)
        newApiService.getMapSubList(code).enqueue(object : Callback<GetMapListResponseBean> {
            override fun onResponse(call: Call<GetMapListResponseBean>, response: Response<GetMapListResponseBean>) {
                isRequesting.postValue(false)
                // A null body or a status other than 200 leaves both city lists at their previous
                // values.
                if (response.body()?.status == 200) {
                    // setValue needs the main thread, which Retrofit's default Android callback
                    // executor provides; downloadedMapList uses postValue instead.
                    cityListLiveData.value = response.body()?.data
                    cityList = response.body()?.data
                }
            }

            override fun onFailure(call: Call<GetMapListResponseBean>, t: Throwable) {
                isRequesting.postValue(false)
            }
        })
    }

    fun requestMapInfoList(codes:List<String>?) {
        if (codes == null) return
        isRequesting.postValue(true)
        // The codes are sent as one comma-joined string, e.g. ["a", "b"] becomes "a,b".
        newApiService.requestMapInfoList(codes.joinToString(",")).enqueue(object : Callback<GetMapListResponseBean> {
            override fun onResponse(call: Call<GetMapListResponseBean>, response: Response<GetMapListResponseBean>) {
                isRequesting.postValue(false)
                if (response.body()?.status == 200) {
                    downloadedMapList.postValue(response.body()?.data)
                }
            }

            override fun onFailure(call: Call<GetMapListResponseBean>, t: Throwable) {
                isRequesting.postValue(false)
            }
        })
    }
    data class RequestMapInfoListBean(var codes: List<String>?)

    /**
     * Runs synchronously. Any thrown exception is reported as ErrorBeanOld(-0x2) and yields null.
     * An unsuccessful HTTP response yields a null body without calling fail.
     */
    fun editPersonalitySetting(memberId:String,map: Int, notice: Int, track: Int, email: Int, friend: Int, upload: Int, wifi: Int,fail: (ErrorBeanOld) -> Unit) : NewCommonResponse?=
        try {
            val response = newApiService
                .editPersonalitySetting(
                    EditPersonalitySettingRequestBean(map, notice, track, email, friend, upload, wifi))
                .execute().body()
            response
        }catch (e: Exception) {
            fail(ErrorBeanOld(-0x2, ""))
            null
        }

    /**
     * isRequesting is posted true before the blocking call and false in finally, so it is cleared
     * on both success and failure.
     */
    fun getPersonalitySetting(memberId:String,fail: (ErrorBeanOld) -> Unit): PersonalitySetting? {
        isRequesting.postValue(true)
        try {
            // A null body makes the !! throw; that is caught below and reported through the
            // generic -0x2 branch.
            return newApiService.getPersonalitySetting().execute().body()!!.data
        } catch (t: Exception) {
            // An ApiExceptionOld passes its own errorData to fail; any other exception becomes
            // code -0x2.
            if (t is ApiExceptionOld) {
                fail(t.errorData)
            } else {
                fail(ErrorBeanOld(-0x2, ""))
            }
            return null
        } finally {
            isRequesting.postValue(false)
        }
    }

    /*判断是否有新版本地图需要更新
    * return true 有新地图需要更新
    * */
    fun isThereANewVersionToUpgrade(DeviceMapList: List<MapData>, verCode: Int, code:String): Boolean {
        // Returns true as soon as a device map matches code and is older than verCode. For
        // example, version 3, areaId equal to code and verCode 5 gives true.
        for(m in DeviceMapList){
            // The elvis binds tighter than <, so a null version counts as 0 and is outdated for
            // any positive verCode.
            if(m.version?:0<verCode && m.areaId == code){
                return true
            }
        }
        return false
    }

    /**
     * Blocks like the methods above but does not touch isRequesting. An ApiException forwards its
     * errorData, other exceptions become ErrorBean(-0x2), and a null body returns null without
     * calling fail.
     */
    fun getMapList(fail: (ErrorBean) -> Unit): List<MapInfo>? {
        try {
            val response = newApiService
                .getMapList()
                .execute().body()
            return response?.data
        }  catch (e: Exception) {
            if (e is ApiException) {
                fail(e.errorData)
            } else {
                fail(ErrorBean(-0x2, "", ""))
            }
            return null
        }
    }

}
