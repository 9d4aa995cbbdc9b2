/*
 * Keeps one process-wide binding to LocationForegroundService, made through the application
 * context, and publishes whether it is connected as a StateFlow. The connection callbacks set the
 * service reference and the flag. getLocationService returns the service only while the flag is
 * true. bindRequested records that bindService was called, so unbindLocationService calls
 * unbindService only after a bind.
 */
package com.melnevel.globalapp.features.onlinesports.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.common.LogUtils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 位置服务管理工具类
 * 用于统一管理LocationForegroundService的绑定和解绑
 */
class LocationServiceManager private constructor() {

    companion object {
        /**
         * Created on first access; a lazy delegate is synchronized by default.
         */
        val instance: LocationServiceManager by lazy { LocationServiceManager() }
    }

    private var boundService: LocationForegroundService? = null

    /**
     * Set when bindService is called and cleared on unbind, whatever the connection callbacks do;
     * it alone decides whether unbinding goes ahead.
     */
    private var bindRequested = false

    private val _serviceBound = MutableStateFlow<Boolean>(false)
    val serviceBound = _serviceBound.asStateFlow()

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Assumes that the binder comes from LocationForegroundService in this same process.
            val binder = service as LocationForegroundService.LocationServiceBinder
            boundService = binder.getService()
            _serviceBound.value = true

            LogUtils.d("服务初始化 成功")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // The system calls this when the hosting process dies. bindRequested stays true, so a
            // later unbind still releases the binding.
            boundService = null
            _serviceBound.value = false
        }
    }

    /**
     * 绑定位置服务
     * @param context 上下文
     */
    fun bindLocationService(
        context: Context,
    ) {
        // A call is skipped only when already connected.
        if (!serviceBound.value) {
            val intent = Intent(context, LocationForegroundService::class.java)
            // 使用Application上下文绑定，避免内存泄漏
            bindRequested = true
            Utils.getApp().bindService(
                intent, serviceConnection, Context.BIND_AUTO_CREATE
            )
        }
    }

    /**
     * 获取绑定的服务实例
     * @return LocationForegroundService? 服务实例，如果未绑定则返回null
     */
    fun getLocationService(): LocationForegroundService? {
        return if (serviceBound.value) boundService else null
    }

    /**
     * 检查服务是否已绑定
     * @return StateFlow<Boolean> 服务绑定状态
     */
    fun isServiceBound(): StateFlow<Boolean> {
        return serviceBound
    }

    /**
     * 解绑位置服务
     * @param context 上下文
     */
    fun unbindLocationService(context: Context) {
        if (bindRequested) {
            Utils.getApp().unbindService(serviceConnection)
            bindRequested = false
            // unbindService does not trigger onServiceDisconnected, so the flag is cleared here.
            // boundService keeps its old reference, but getLocationService returns null once the
            // flag is false.
            _serviceBound.value = false
        }
    }
}
