/*
 * Runs a bound service that, once bound, may go foreground, collects coordinate updates from
 * LocationHelper and hands every non-zero fix both to groupRidingHelper and to locationStateFlow.
 * It also registers a GNSS status callback that turns satellite signal readings into a level from
 * 0 to 3 on gnssStatusStateFlow. Clients reach the instance through LocationServiceBinder and read
 * the flows directly. onCreate must run before onBind, because it sets locationManager, which the
 * GNSS registration needs. onDestroy undoes the rest: it removes the notification, unregisters the
 * callback, cancels the collection job and notifies the helper.
 */
package com.melnevel.globalapp.features.onlinesports.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.Location
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.core.location.GnssStatusCompat
import androidx.core.location.LocationManagerCompat

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.features.onlinesports.helper.GroupRidingHelper
import com.melnevel.globalapp.features.onlinesports.sportsstart.SportsStartActivity
import com.melnevel.globalapp.util.location.helper.LocationHelper
import com.melnevel.globalapp.util.location.helper.LocationProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class LocationForegroundService : Service() {

    /**
     * Created on first use, told about service create and destroy, and fed each accepted fix; it
     * is public so bound clients can reach it.
     */
    val groupRidingHelper by lazy { GroupRidingHelper() }
    private lateinit var locationManager: LocationManager
    private val binder = LocationServiceBinder()
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Takes the result of registerGnssStatusCallback, so it is true only after a successful
     * registration; it blocks a second registration and tells onDestroy whether to unregister.
     */
    private var gnssStatusListenerAdded = false
    private val gnssStatusListener = object : GnssStatusCompat.Callback() {
        override fun onFirstFix(ttffMillis: Int) {
            super.onFirstFix(ttffMillis)
            LogUtils.d("gnssStatusListener: onFirstFix-> $ttffMillis")
        }

        override fun onSatelliteStatusChanged(status: GnssStatusCompat) {
            super.onSatelliteStatusChanged(status)
            LogUtils.d("gnssStatusListener: onSatelliteStatusChanged-> $status")
            //------------------ 卫星信号数
            val satelliteCount = status.satelliteCount
            var strongSatelliteCount: Int = 0
            var strongestSatelliteCount: Int = 0
            var satelliteStrength: Int = 0
            var strongestSignalStrength = ""

            // A satellite counts as strong at a C/N0 of 30 dB-Hz or more and as strongest at 37 or
            // more; the strongest count and the svid text only go to the log.
            for (i in 0..<satelliteCount) {
                val signalStrength = status.getCn0DbHz(i)
                strongestSignalStrength +=
                    "svid:" + status.getSvid(i) + ",cn0DbHz:" + signalStrength + "\n"
                if (signalStrength >= 30f) {
                    strongSatelliteCount++
                }
                if (signalStrength >= 37f) {
                    strongestSatelliteCount++
                }
            }
            // Only the 30 dB-Hz count picks the level: for example, 8 such satellites give 3, and
            // 4 give 2.
            if (strongSatelliteCount >= 7) {
                LogUtils.d("信号强度：强");
                satelliteStrength = 3
            } else if (strongSatelliteCount >= 3) {
                LogUtils.d("信号强度：中")
                satelliteStrength = 2
            } else {
                LogUtils.d("信号强度：弱")
                satelliteStrength = (0..1).random()
            }

            LogUtils.d(
                ("gnssStatusListener: 卫星信息2：\n" +
                        " 卫星数量 " + satelliteCount + ", " + strongSatelliteCount + ", " + strongestSatelliteCount + ", 强度 " + satelliteStrength)
            )

            // A StateFlow keeps only the latest value, so a level equal to the current one reaches
            // no collector.
            coroutineScope.launch {
                gnssStatusStateFlow.emit(
                    satelliteStrength
                )
            }
        }

        override fun onStarted() {
            super.onStarted()
            LogUtils.d("gnssStatusListener: onStarted")
        }

        override fun onStopped() {
            super.onStopped()
            LogUtils.d("gnssStatusListener: onStopped")
        }
    }
    private var locationJob: Job? = null
    /**
     * Stays null until the first accepted fix, so locationFlow emits nothing before then.
     */
    val locationStateFlow = MutableStateFlow<Location?>(null)
    /**
     * Stays null until the first satellite status callback arrives.
     */
    val gnssStatusStateFlow = MutableStateFlow<Int?>(null)

    /** The valid fixes, one by one. */
    val locationFlow = locationStateFlow.filterNotNull()

    /**
     * Below API 23, permissions are granted at install time, so the check simply returns true.
     */
    private fun checkLocationPermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

    /**
     * Called only on API 26 and up, where NotificationChannel exists; creating it again with the
     * same id on a later bind adds no second channel.
     */
    private fun createNotificationChannel(): String {
        val channelId = "LocationServiceChannel"
        val channelName = "Location Service Channel"
        val channel = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_DEFAULT
        )

        val manager = ContextCompat.getSystemService(this, NotificationManager::class.java)
        manager?.createNotificationChannel(channel)
        return channelId
    }

    private fun registerGnssStatusListener() {
        if (!gnssStatusListenerAdded) {
            //------------------ 卫星信息
            gnssStatusListenerAdded = LocationManagerCompat.registerGnssStatusCallback(
                locationManager,
                gnssStatusListener,
                Handler(Looper.myLooper() ?: Looper.getMainLooper())
            )
        }
    }

    private fun startForegroundService() {
        val channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel()
            } else {
                ""
            }

        val notificationIntent = Intent(this, SportsStartActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this, 0, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val notification: Notification =
            NotificationCompat.Builder(
                this,
                channelId
            )
                .setContentTitle("Location Service")
                .setContentText("Getting location updates")
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentIntent(pendingIntent)
                .build()
        // The foreground start with the location type happens only when Util.isCN() returns true;
        // otherwise the notification is built but never posted. The notification id is this
        // object's hashCode().
        if (Util.isCN()) {
            ServiceCompat.startForeground(
                this,
                hashCode(), notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        }
    }

    fun startLocationUpdates() {
        // A second start replaces the running updates rather than doubling them.
        locationJob?.cancel()
        var locationHelper = LocationHelper(this, LocationProvider.Mapbox)
        locationJob = coroutineScope.launch {
            locationHelper.startLocationUpdates().collect { (lat, lng) ->
                if (lat == 0.0 && lng == 0.0) {
                    LogUtils.d("定位->失败")
                } else {
                    LogUtils.d("定位->成功：纬度 $lat, 经度 $lng")
                    groupRidingHelper.onLocationChanged(lat, lng)
                    // This emit is launched in coroutineScope and not as a child of locationJob,
                    // so cancelling locationJob does not cancel it.
                    coroutineScope.launch {
                        val location = Location("").apply {
                            latitude = lat
                            longitude = lng
                        }
                        locationStateFlow.emit(location)
                    }
                }
            }
        }
    }

    /**
     * Every bind goes foreground. When fine location permission is granted, it also restarts
     * updates and registers the GNSS callback, which happens only once. Without the permission,
     * the binder is still returned, but both flows stay null.
     */
    override fun onBind(intent: Intent?): IBinder {
        startForegroundService()
        if (checkLocationPermission()) {
            startLocationUpdates()
            registerGnssStatusListener()
        }

        return binder
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.d("LocationForegroundService onCreate")
        // Must be set here, before onBind passes it to registerGnssStatusListener.
        locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager

        groupRidingHelper.onLocationServiceCreate()
    }

    override fun onDestroy() {
        // Removes the foreground notification before the rest of the teardown.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        super.onDestroy()
        if (gnssStatusListenerAdded) {
            LocationManagerCompat.unregisterGnssStatusCallback(locationManager, gnssStatusListener)
        }
        locationJob?.cancel()
        LogUtils.d("LocationForegroundService onDestroy")

        groupRidingHelper.onLocationServiceDestroy()
    }

    inner class LocationServiceBinder : Binder() {
        /**
         * Hands out the service object itself, so the cast on the client side works only for a
         * client in the same process.
         */
        fun getService(): LocationForegroundService = this@LocationForegroundService
    }
}
