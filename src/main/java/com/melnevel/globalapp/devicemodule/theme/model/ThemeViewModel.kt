/*
 * Holds the theme screen state for the connected device: dark mode, the theme in use and its
 * color, plus server lists of theme menus, style image URLs and colors. Construction starts a
 * dark-mode read over BLE and a menu fetch, and the screen calls the other loaders. Device writes
 * go through currBleManagerHandler's manager; setThemeColor and useTheme change local state only
 * when the device returns true. showEditComponent is derived from currentThemeIndex, so
 * isShowEditComponent is re-run after that index changes.
 */
package com.melnevel.globalapp.devicemodule.theme.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.Theme
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString

class ThemeViewModel : BaseViewModel() {
    /**
     * Null until readDarkThemes succeeds, and set back to null if the handler, manager or read
     * result is missing.
     */
    var mDarkMode by mutableStateOf<Theme.enum_theme_dark_mode?>(null)

    /**
     * -1 means no theme in use is known yet; set by getThemeStylesList and useTheme.
     */
    var currentThemeIndex: Int by mutableStateOf(-1)

    var currentThemeColor: Int  by mutableStateOf(0xFF3C1F)

    private val _themeImageUrlList = MutableStateFlow<List<String>>(emptyList())
    val themeImageUrlList = _themeImageUrlList.asStateFlow()

    private val _themeMenuList = MutableStateFlow<List<String>>(emptyList())
    val themeMenuList = _themeMenuList.asStateFlow()

    private val _colorList = MutableStateFlow<List<Int>>(emptyList())
    val colorList = _colorList.asStateFlow()

    var isPlaceHolder: Boolean by mutableStateOf(true)
    var showEditComponent: Boolean by mutableStateOf(false)


    /**
     * Captured once at construction; isShowEditComponent reads the name again on each call
     * instead.
     */
    val devName = currBleManagerHandler?.deviceInfo?.deviceName
    val isBG2: Boolean by lazy { DeviceConstant.isIGSBG2(devName) }

    init {
        // Overrides the true initial value before either load starts.
        isPlaceHolder = false
        readDarkThemes()
        getThemeMenuList()
    }

    private fun getThemeMenuList() {

        viewModelScope.launch {
            try {
                isRequesting.postValue(true)

                val apiService = newApiService
                // An empty name is sent when deviceInfo has no value; any failure is only logged
                // and the menu list keeps its previous contents.
                val menuList = apiService.getThemeMenuList(deviceInfo.value?.deviceName ?: "").data
                _themeMenuList.emit(menuList)


            } catch (e: Exception) {
                LogUtils.e("readCurrentTheme exception = $e")
            } finally {
                isRequesting.postValue(false)
            }
        }
    }

    private fun readDarkThemes() {

        viewModelScope.launch {
            kotlin.runCatching {
                // These early returns make the block succeed with null, so onSuccess still runs
                // and clears mDarkMode.
                val handler = currBleManagerHandler ?: return@runCatching null
                val manager = handler.manager ?: return@runCatching null
                manager.readDarkThemes()?.await() ?: return@runCatching null

            }.onSuccess {
                mDarkMode = it
            }.onFailure {
                LogUtils.e("readDarkThemes exception = $it")
            }
        }
    }

    fun getThemeColorList() {
        viewModelScope.launch {
            try {
                isRequesting.postValue(true)
                val apiService = newApiService
                val colors = apiService.getThemeColorList(deviceInfo.value?.deviceName ?: "").data
                // Color strings like "0xFF3C1F" or "#FF3C1F" are parsed into ints
                val colorInt = colors.map { Integer.decode(it) }
                _colorList.emit(colorInt)
            } catch (e: Exception) {
                LogUtils.e("getThemeColorList exception = $e")
            } finally {
                isRequesting.postValue(false)
            }
        }

    }

    fun getThemeStylesList(){

        viewModelScope.launch {
            try {
                isRequesting.postValue(true)
                val apiService = newApiService
                val styles = apiService.getThemeStylesList(deviceInfo.value?.deviceName ?: "").data
                // Styles are emitted before the device read, so images appear even without a BLE
                // connection; return@launch below still runs finally and clears isRequesting.
                _themeImageUrlList.emit(styles)

                val handler = currBleManagerHandler ?: return@launch
                val manager = handler.manager ?: return@launch
                val result: List<Theme.theme_infor_msg> = manager.readAllTheme()?.await() ?: return@launch
                // If no theme reports USED, index and color keep their old values.
                val theme = result.find { it.themeStatus == Theme.enum_theme_status.THEME_STATUS_USED }
                if (null != theme) {
                    currentThemeIndex = theme.themeIndex
                    currentThemeColor = theme.themeColor
                    isShowEditComponent(theme.themeIndex)
                }
            } catch (e: Exception) {
                LogUtils.e("getThemeStylesList exception = $e")
            } finally {
                isRequesting.postValue(false)
            }

        }

    }

    fun isShowEditComponent(pageIndex: Int) {

        val devName = currBleManagerHandler?.deviceInfo?.deviceName
        // Page 0 shows the editor when theme 0 is in use on a 630S, BG1 or BG2; any other page
        // only when it is the theme in use on a BG2. Example: currentThemeIndex 2, pageIndex 2,
        // BG2 gives true; a non-BG2 device gives false.
        showEditComponent =  !if (pageIndex == 0) currentThemeIndex != pageIndex || !DeviceConstant.isIGS630S(devName) && !DeviceConstant.isIGSBG1(devName) && !DeviceConstant.isIGSBG2(devName)
        else currentThemeIndex != pageIndex || !DeviceConstant.isIGSBG2(devName)
    }

    fun setDarkTheme(mode: Theme.enum_theme_dark_mode) {
        viewModelScope.launch {
            val result = runCatching {
                val handler = currBleManagerHandler ?: return@runCatching null
                val manager = handler.manager ?: return@runCatching null
                // A missing handler still counts as success, so the log above prints null.
                manager.setDarkTheme(mode)?.await() ?: return@runCatching null
            }

            if (result.isSuccess) {
                LogUtils.e("setDarkTheme result = ${result.getOrNull()}")
            }

            result.exceptionOrNull()?.let {
                LogUtils.e("setDarkTheme exception = $it")
            }
        }
    }

    suspend fun setThemeColor(themeIndex: Int, color: Int): Boolean {
        // Runs in the caller's coroutine; a missing handler, a null reply and an exception all
        // become false.
        val result = runCatching {
            val handler = currBleManagerHandler ?: return@runCatching null
            val manager = handler.manager ?: return@runCatching null
            manager.setThemeColor(themeIndex, color)?.await() ?: return@runCatching null
        }.getOrNull() ?: false

        // Logged before the result is checked, so failed writes are logged too.
        LogUtils.d("setThemeColor themeIndex = $themeIndex, color = ${color.toHexString()}")
        if (result) {
            currentThemeColor = color
        }
        return result
    }

    fun useTheme(themeIndex: Int) {
        viewModelScope.launch {
            val result = runCatching {
                // runCatching is inline, so this leaves the whole coroutine and none of the code
                // below runs.
                val handler = currBleManagerHandler ?: return@launch
                val manager = handler.manager ?: return@launch
                manager.useTheme(themeIndex)?.await() ?: return@launch
            }
            if (result.isSuccess) {
                // A false reply leaves currentThemeIndex and showEditComponent unchanged.
                if (result.getOrNull() == true) {
                    currentThemeIndex = themeIndex
                    isShowEditComponent(themeIndex)
                }

            }

            result.exceptionOrNull()?.let {
                LogUtils.e("useTheme exception = $it")
            }
        }
    }


}
