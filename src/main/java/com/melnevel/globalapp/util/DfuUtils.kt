/*
 * Runs a firmware update on a Bluetooth device through DfuService, using the Nordic DFU library,
 * and keeps one shared instance of itself for the whole process. startUpdate builds a
 * DfuServiceInitiator from the device address and the zip path, starts the service and keeps the
 * returned controller. abortDevice, pauseDevice and dispose act on that controller only when
 * DfuService appears among the running services. A progress listener registered with
 * setDfuProgressListener should be passed to dispose later, which unregisters it and clears the
 * stored initiator and controller.
 */
package com.melnevel.globalapp.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.devicemodule.service.DfuService
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceController
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

class DfuUtils private constructor(){

    companion object {
        private var dfuUtils: DfuUtils? = null
        /**
         * The instance is created on first use; the second null check inside the lock stops two
         * threads that both passed the first check from each creating one.
         */
        fun getInstance(): DfuUtils? {
                if (dfuUtils == null) {
                    synchronized(DfuUtils::class.java) {
                        if (dfuUtils == null) {
                            dfuUtils = DfuUtils()
                        }
                    }
                }
                return dfuUtils
            }
    }

    private var serviceController: DfuServiceController? = null
    private var starter: DfuServiceInitiator? = null

    /**
     * Both arguments are asserted non-null, so a null here throws NullPointerException.
     */
    fun setDfuProgressListener(mContext: Context?, dfuProgressListener: DfuProgressListener?){
        DfuServiceListenerHelper.registerProgressListener(
                mContext!!,
                dfuProgressListener!!
        )
    }

    /**
     * 开始固件升级
     */
    fun startUpdate(mContext: Context?, deviceMac:String?, deviceName:String?, mDeviceZipFilePath:String?){
        // A null path shows a toast and returns before any field changes, so an earlier starter
        // and controller stay in place.
        if (mDeviceZipFilePath == null) {
            ToastUtils.showShort("更新没有路径")
            return
        }
        // Notification channels exist only from Android 8.0 (API 26), so the DFU notification
        // channel is created only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(mContext!!)
        }
        // The receipt-notification value of 12 packets takes effect only when receipt
        // notifications are enabled, and they are disabled here.
        starter = DfuServiceInitiator(deviceMac!!)
                .setDeviceName(deviceName)
                .setKeepBond(false)
                .setForceDfu(false)
                .setPacketsReceiptNotificationsEnabled(false)
                .setPacketsReceiptNotificationsValue(12)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
        starter!!.setZip(mDeviceZipFilePath)
        // The controller returned here is the only handle that the later pause and abort calls
        // use.
        serviceController = starter!!.start(mContext!!, DfuService::class.java)
    }

    /**
     * The service is aborted and stopped only if it is running and a controller exists; the fields
     * are cleared in every case.
     */
    fun dispose(mContext: Context, dfuProgressListener: DfuProgressListener?){
        DfuServiceListenerHelper.unregisterProgressListener(
            mContext,
            dfuProgressListener!!
        )

        if (isDfuServiceRunning(mContext)){
            if (serviceController != null) {
                serviceController!!.abort()
                val dfuService = Intent(mContext, DfuService::class.java)
                mContext.stopService(dfuService)
            }
        }

        if (starter != null) {
            starter = null
        }
        if (serviceController != null) {
            serviceController = null
        }
    }

    /**
     * A service matches when its class name equals DfuService's fully qualified name.
     */
    fun isDfuServiceRunning(mContext: Context): Boolean {
        val manager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(
            Int.MAX_VALUE
        )) {
            if (DfuService::class.java.name == service.service.className) return true
        }
        return false
    }

    /**
     * This does nothing when the service is not running or no update was started.
     */
    fun abortDevice(mContext: Context) {
        if (isDfuServiceRunning(mContext)) {
            if (serviceController != null) {
                serviceController!!.abort()
            }
        }
    }

    fun pauseDevice(mContext: Context) {
        if (isDfuServiceRunning(mContext)) {
            if (serviceController != null) {
                serviceController!!.pause()
            }
        }
    }
}
