/*
 * Exercises the sensor screen against a BikeComputer that reports one BLE heart-rate strap nearby.
 * The @Before signs in and adds that sensor as a protobuf message, and tapTheSensorInRange
 * connects the device with its sensor module, builds the activity and taps the first unsaved row.
 * The tests then check three cases: an accepted pairing moves the row to the saved list, a device
 * with zero capacity leaves it unpaired and unsaved, and a power calibration left unfinished ends
 * in the failed status after the main looper is advanced 31 s.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.backendstub.BackendStub
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.blelib.bean.Sensor
import com.melnevel.devicestub.BikeComputer
import com.melnevel.devicestub.Pb
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.connectBikeComputer
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorDetailInfo
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.signInAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SensorActivityTest {
    /**
     * JUnit creates a new instance for each test, so this initializer starts the backend before
     * every test.
     */
    private val backend = BackendStub.start()
    private val device = BikeComputer("iGS630S")

    @Before
    fun heartRateStrapInRange() {
        signInAs("rider@example.com", "secret")
        // The message is serialized and then read back by Pb.parse into the form nearbySensors
        // holds; its key is the one checked after pairing.
        device.nearbySensors += Pb.parse(
            Sensor.sensor_data_message.newBuilder()
                .setSensorType(Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_HRM)
                .setSensorRadioType(Sensor.SENSOR_RADIO_TYPE.enum_SENSOR_RADIO_TYPE_BLE)
                .setSensorKey("C4:7F:51:00:2A:11").setSensorBleName("HRM-Pro").setSensorRssi(-55)
                .build().toByteArray()
        )
    }

    /** Opens the sensor screen and taps the sensor in range; the unsaved list once it shows it. */
    private fun tapTheSensorInRange(): SensorActivity {
        connectBikeComputer(device, listOf(FunctionType.SENSORS_MODULE))
        val activity = Robolectric.buildActivity(SensorActivity::class.java).setup().get()
        val unsaved = activity.findViewById<RecyclerView>(R.id.rvSensorListUnsaved)
        // The view holder stays null until the list has bound its first row, so the tap waits for
        // it.
        idleUntil { unsaved.findViewHolderForAdapterPosition(0) != null }
        unsaved.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return activity
    }

    @Test
    fun theSensorTappedIsPairedWithTheDeviceAndListedAsSaved() {
        val activity = tapTheSensorInRange()

        idleUntil { device.pairedSensors.isNotEmpty() }
        // A round trip: Pb.write turns the paired entry back into bytes so protobuf parseFrom can
        // read its key.
        assertEquals("C4:7F:51:00:2A:11", Sensor.sensor_data_message.parseFrom(Pb.write(device.pairedSensors.single())).sensorKey)
        val saved = activity.findViewById<RecyclerView>(R.id.rvSensorListSaved)
        // Both counts must hold at once: one saved row and no unsaved row means the row moved from
        // one list to the other.
        idleUntil(Duration.ofSeconds(20)) { saved.adapter?.itemCount == 1 && activity.findViewById<RecyclerView>(R.id.rvSensorListUnsaved).adapter?.itemCount == 0 }
    }

    @Test
    fun aDeviceWithNoRoomForAnotherSensorRefusesItAndItStaysUnpaired() {
        device.sensorCapacity = 0
        val activity = tapTheSensorInRange()

        idleUntil { device.commands.any { it.service == 14 && it.operation == 4 } }
        // the list is re-read 2 s after a pairing the device accepts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Three seconds of idle pass the 2 s re-read window, so an accepted pairing would have
        // shown by now.
        assertTrue(device.pairedSensors.isEmpty())
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rvSensorListUnsaved).adapter?.itemCount)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rvSensorListSaved).adapter?.itemCount)
    }

    @Test
    fun aCalibrationThePowerMeterNeverFinishesIsShownAsFailedAfterHalfAMinute() {
        connectBikeComputer(device, listOf(FunctionType.SENSORS_MODULE, FunctionType.POWER_CALIBRATION))
        val activity = Robolectric.buildActivity(SensorActivity::class.java).setup().get()
        // the saved row of a power meter the device is connected to, tapped
        activity.onSensorDeviceListSavedItemClick(SensorDetailInfo("Pedals", Sensor.SENSOR_TYPE.enum_SENSOR_TYPE_PEDAL_BPWR,
            Sensor.SENSOR_RADIO_TYPE.enum_SENSOR_RADIO_TYPE_BLE, isConnected = true, key = "D1:5E:00:00:00:03"))
        // isShown is true only once the view and all its ancestors are visible.
        idleUntil { activity.findViewById<View>(R.id.rlPwrCalibration)?.isShown == true }

        activity.findViewById<View>(R.id.rlPwrCalibration).performClick()
        // the device takes the calibration request; the progress dialog shows
        idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && it !== activity.loadingDialog } == true }
        // Advances the main looper clock past half a minute while the device never finishes the
        // calibration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))

        assertEquals(activity.getString(R.string.calibration_failed),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvStatus)?.text.toString())
    }
}
