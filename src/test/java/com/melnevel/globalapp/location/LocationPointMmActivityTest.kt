package com.melnevel.globalapp.location

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.backendstub.BackendStub
import com.melnevel.blelib.bean.DevStatus
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.devicestub.BikeComputer
import com.melnevel.devicestub.Pb
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.connectBikeComputer
import com.melnevel.globalapp.devicemodule.mydevice.devicedetails.DeviceDetailsActivity
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.shownDialogWith
import com.melnevel.globalapp.signInAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J30: a place saved on the bike computer, renamed from Device details -> Location management, is renamed on the device. */
@RunWith(RobolectricTestRunner::class)
class LocationPointMmActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val device = BikeComputer("iGS630S")

    private fun placesOnDevice() = device.places.map { DevStatus.dev_position_point.parseFrom(Pb.write(it)) }

    @Test
    fun aPlaceRenamedAndSavedIsRenamedOnTheDevice() {
        BackendStub.start()
        signInAs("rider@example.com", "secret-1")
        device.places += Pb.parse(DevStatus.dev_position_point.newBuilder().setPointname("Home")
            .setLatitude(225_000_000).setLongitude(1_139_000_000).setPointIndex(1).build().toByteArray())
        connectBikeComputer(device, listOf(FunctionType.LOCATION_POINT_MANAGEMENT_MODULE))
        val details = Robolectric.buildActivity(DeviceDetailsActivity::class.java).setup()
        idleUntil { compose.onAllNodes(hasText("Location management")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Location management")).performClick()
        val opened = shadowOf(details.get()).nextStartedActivity
        details.pause().stop().destroy()

        // the device's places are listed; tapping one opens it for editing
        val places = Robolectric.buildActivity(LocationPointMmActivity::class.java, opened).setup().get()
        val list = places.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val edit = shadowOf(places).peekNextStartedActivityForResult()!!.intent
        val editor = Robolectric.buildActivity(LocationEditActivity::class.java, edit).setup().get()

        compose.onNode(hasText("Home")).performClick()
        val dialog = shownDialogWith(R.id.etValue)!!
        dialog.findViewById<EditText>(R.id.etValue).setText("Office")
        dialog.findViewById<View>(R.id.tvYes).performClick()
        compose.onNode(hasText("Save")).performClick()
        assertTrue(editor.isFinishing)
        shadowOf(places).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).resultIntent)

        idleUntil { placesOnDevice().single().pointname == "Office" }
        assertEquals(1, placesOnDevice().single().pointIndex)
    }
}
