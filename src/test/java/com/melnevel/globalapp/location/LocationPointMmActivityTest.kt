/*
 * Tests place management on a simulated bike computer through a chain of screens. The chain runs
 * from device details to LocationPointMmActivity and LocationEditActivity, and in the second test
 * to LocationSearchActivity. Each screen is built with Robolectric from the intent the one before
 * it started. Results are passed back by hand: when the editor or search finishes, its result
 * intent goes to the caller through receiveResult. Places on the device are stored as raw
 * messages, decoded by placesOnDevice. Their coordinates are integers in 1e-7 degrees, so 47.37°
 * is stored as 473_700_000.
 */
package com.melnevel.globalapp.location

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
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

/**
 * A place saved on the bike computer, renamed from Device details -> Location management, is renamed on the device;
 * a place added there and found through the editor's search bar is saved on the device where it lies.
 */
@RunWith(RobolectricTestRunner::class)
class LocationPointMmActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each test instance gets its own simulated device, so places from one test do not carry into
     * the other.
     */
    private val device = BikeComputer("iGS630S")

    /**
     * Pb.write turns each stored place back into bytes, and parsing them as dev_position_point
     * makes its fields readable.
     */
    private fun placesOnDevice() = device.places.map { DevStatus.dev_position_point.parseFrom(Pb.write(it)) }

    @Test
    fun aPlaceRenamedAndSavedIsRenamedOnTheDevice() {
        // The stub is started inside each test rather than as a field; only the search test resets
        // it.
        BackendStub.start()
        signInAs("rider@example.com", "secret-1")
        // Seeds one place, "Home", at latitude 225_000_000 and longitude 1_139_000_000, which is
        // 22.5° and 113.9° in 1e-7-degree units. Its point index is 1.
        device.places += Pb.parse(DevStatus.dev_position_point.newBuilder().setPointname("Home")
            .setLatitude(225_000_000).setLongitude(1_139_000_000).setPointIndex(1).build().toByteArray())
        // The device connects before device details is built, so that screen offers Location
        // management for this module.
        connectBikeComputer(device, listOf(FunctionType.LOCATION_POINT_MANAGEMENT_MODULE))
        val details = Robolectric.buildActivity(DeviceDetailsActivity::class.java).setup()
        idleUntil { compose.onAllNodes(hasText("Location management")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Location management")).performClick()
        // Keeps the intent the click recorded, then tears down device details so that only the
        // places screen stays in play.
        val opened = shadowOf(details.get()).nextStartedActivity
        details.pause().stop().destroy()

        // the device's places are listed; tapping one opens it for editing
        val places = Robolectric.buildActivity(LocationPointMmActivity::class.java, opened).setup().get()
        val list = places.findViewById<RecyclerView>(R.id.recyclerView)
        // Lays out the RecyclerView by hand at 1080×1920 so that it binds view holders. Row 0 only
        // exists once the device's places have loaded.
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The list starts the editor for a result. peek leaves it queued, and its intent is later
        // used to deliver the result.
        val edit = shadowOf(places).peekNextStartedActivityForResult()!!.intent
        val editor = Robolectric.buildActivity(LocationEditActivity::class.java, edit).setup().get()

        // Tapping the name opens a view-based dialog that holds etValue, which shownDialogWith
        // finds.
        compose.onNode(hasText("Home")).performClick()
        val dialog = shownDialogWith(R.id.etValue)!!
        dialog.findViewById<EditText>(R.id.etValue).setText("Office")
        dialog.findViewById<View>(R.id.tvYes).performClick()
        compose.onNode(hasText("Save")).performClick()
        // Saving must finish the editor, leaving the result intent that is passed on in the next
        // line.
        assertTrue(editor.isFinishing)
        shadowOf(places).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).resultIntent)

        // The rename reaches the device asynchronously. single() also checks that no second place
        // was added.
        idleUntil { placesOnDevice().single().pointname == "Office" }
        // The index is still 1, so the existing point was changed rather than a new one added.
        assertEquals(1, placesOnDevice().single().pointIndex)
    }

    @Test
    fun aPlaceFoundBySearchIsSavedOnTheDevice() {
        BackendStub.start()
        // Resets before seeding, so the stub's place list holds only the place added below.
        BackendStub.reset()
        signInAs("rider@example.com", "secret-1")
        BackendStub.store.places += JsonObject().apply {
            addProperty("name", "Harbour Office"); addProperty("address", "1 Quay Street, Zurich")
            addProperty("latitude", 47.37); addProperty("longitude", 8.54)
        }
        connectBikeComputer(device, listOf(FunctionType.LOCATION_POINT_MANAGEMENT_MODULE))
        val places = Robolectric.buildActivity(LocationPointMmActivity::class.java).setup().get()
        // rl_function starts the editor for a new place, with nothing filled in.
        places.findViewById<View>(R.id.rl_function).performClick()
        val edit = shadowOf(places).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(LocationEditActivity::class.java, edit).setup().get()

        // the editor's search bar: type, search, pick the place, OK
        compose.onNode(hasText("Search location")).performClick()
        // The search bar starts LocationSearchActivity for a result, and its intent is later used
        // to return that result.
        val find = shadowOf(editor).nextStartedActivityForResult.intent
        val search = Robolectric.buildActivity(LocationSearchActivity::class.java, find).setup().get()
        compose.onNode(hasSetTextAction()).performTextInput("Harbour")
        // The IME action runs the search for "Harbour".
        compose.onNode(hasSetTextAction()).performImeAction()
        // Needing a click action as well limits the match to the tappable result row.
        val found = hasText("1 Quay Street, Zurich") and hasClickAction()
        idleUntil { compose.onAllNodes(found).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(found).performClick()
        compose.onNode(hasText("OK")).performClick()
        // OK must finish the search screen before its result intent is handed back to the editor.
        assertTrue(search.isFinishing)
        shadowOf(editor).receiveResult(find, Activity.RESULT_OK, shadowOf(search).resultIntent)
        idleUntil { Math.abs(editor.viewModel.location.latitude - 47.37) < 1e-6 } // the map flies there

        compose.onNode(hasText("Save")).performClick()
        // The places screen receives the editor's result and writes the new point to the device;
        // the wait then covers that asynchronous write.
        shadowOf(places).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        idleUntil { device.places.isNotEmpty() }
        val saved = placesOnDevice().single()
        // No name was typed, so the point is saved under the default name "Location point1".
        assertEquals("Location point1", saved.pointname)
        // 47.37° is 473_700_000 and 8.54° is 85_400_000 in 1e-7-degree units. The tolerance of 10
        // units allows for floating-point rounding.
        assertEquals(473_700_000.0, saved.latitude.toDouble(), 10.0)
        assertEquals(85_400_000.0, saved.longitude.toDouble(), 10.0)
    }
}
