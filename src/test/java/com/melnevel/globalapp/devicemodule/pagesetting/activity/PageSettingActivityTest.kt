/*
 * Exercises the page editor of an iGS630 in three areas: saving a changed field, the prompt on
 * leaving with unsaved edits, and the pager after a page is switched off. openEditor resets the
 * backend and identity, signs in, seeds page 1 plus any extra pages on the stub device, connects
 * it and opens the editor, returning once its first fragment exists. replaceSpeedWithMaxSpeed then
 * edits that page through the field picker. Results are read from the stub device, the backend
 * stub's page configs, the activity's finishing state or its title.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import com.melnevel.globalapp.devicemodule.pagesetting.pagesOnDevice
import com.melnevel.globalapp.devicemodule.pagesetting.itemAt
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.protobuf.WireFormat
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.DeviceLookRoutes
import com.melnevel.blelib.bean.Config
import com.melnevel.devicestub.BikeComputer
import com.melnevel.devicestub.PbField
import com.melnevel.globalapp.R
import com.melnevel.globalapp.connectAsCurrentDevice
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.shownDialogWith
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The data pages of a 4th-generation bike computer (iGS630) edited in the page editor. */
@RunWith(RobolectricTestRunner::class)
class PageSettingActivityTest {
    private val backend = BackendStub.start()
    private val device = BikeComputer("iGS630")
    private val pageType = Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE_VALUE

    /** Signs in, puts page 1 (speed over average speed) and [more] on the device and opens the editor as the device menu does. */
    private fun openEditor(more: List<Config.page_msg> = emptyList()): PageSettingActivity {
        BackendStub.reset()
        UserIdentity().clear()
        signInAs("pages630@example.com", "secret-1")
        val page1 = Config.page_msg.newBuilder().setPageIndex(1).setPageType(Config.PAGE_TYPE.enum_PAGE_TYPE_DATA)
            .setPageName("").setPageMode(9).setLineWidth(1).setStatus(1).setMainPageStatus(1).setGraphicDisplay(0)
            .addAllData(listOf(257, 258)).build()
        // Every page is stored as a length-delimited field 5, page 1 first, replacing whatever the
        // stub held under the page key.
        device.settings[pageType] = (listOf(page1) + more).map { PbField(5, WireFormat.WIRETYPE_LENGTH_DELIMITED, bytes = it.toByteArray()) }.toMutableList()
        connectAsCurrentDevice(device)
        val activity = Robolectric.buildActivity(PageSettingActivity::class.java, Intent().putExtra("devName", "iGS630")).setup().get()
        waitUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        return activity
    }

    /** Taps the page's speed field and picks maximum speed in the speed list. */
    private fun replaceSpeedWithMaxSpeed(activity: PageSettingActivity) {
        // Works on the first fragment's field list, so it edits whichever page that fragment
        // shows.
        val fields = activity.supportFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(R.id.rv_page_data)
        fields.itemAt(0).findViewById<android.view.View>(R.id.fl_item_container).performClick()
        val dialog = shownDialogWith(R.id.rv_data_field)!!
        // Row 2 of the picker replaces the tapped field; in the save test this turns 257, 258 into
        // 260, 258.
        dialog.findViewById<RecyclerView>(R.id.rv_data_field).itemAt(2).findViewById<android.view.View>(R.id.rl_content).performClick()
    }

    @Test
    fun aDataFieldChangedOnAPageIsWhatTheDeviceKeepsAfterSaving() {
        val activity = openEditor()
        replaceSpeedWithMaxSpeed(activity)
        activity.binding.llSave.performClick()
        // Waits for both ends of the save: the device's page and a config posted to the backend
        // stub.
        waitUntil { device.pagesOnDevice() == listOf(1 to listOf(260, 258)) && DeviceLookRoutes.pageConfigs.isNotEmpty() }

        assertEquals(listOf(1 to listOf(260, 258)), device.pagesOnDevice())
        // The backend copy holds the fields of the first entry of its Page array as a JSON array.
        assertEquals("[260,258]", DeviceLookRoutes.pageConfigs.last().getAsJsonArray("Page")[0].asJsonObject.get("data").toString())
    }

    @Test
    fun leavingWithAnUnsavedChangeAsksFirstAndTheDeviceKeepsItsPages() {
        val activity = openEditor()
        replaceSpeedWithMaxSpeed(activity)

        // Going back with the edit unsaved must keep the activity open behind a MaterialDialog and
        // leave the device's fields as they were seeded.
        activity.binding.llBack.performClick()

        assertFalse(activity.isFinishing)
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() is com.afollestad.materialdialogs.MaterialDialog)
        assertEquals(listOf(1 to listOf(257, 258)), device.pagesOnDevice())
    }

    @Test
    fun leavingWithoutAChangeDoesNotAsk() {
        val activity = openEditor()

        // With nothing changed, going back finishes the activity straight away.
        activity.binding.llBack.performClick()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun switchingOffAPageWhileTheLastIsShownLeavesThePagerOnAPageItStillHolds() {
        // Adds pages 2 and 3, neither of them a main page, so the pager holds three pages.
        val more = (2..3).map {
            Config.page_msg.newBuilder().setPageIndex(it).setPageType(Config.PAGE_TYPE.enum_PAGE_TYPE_DATA).setPageName("")
                .setPageMode(9).setLineWidth(1).setStatus(1).setMainPageStatus(0).setGraphicDisplay(0).addAllData(listOf(257, 258)).build()
        }
        val activity = openEditor(more)
        val pager = activity.binding.viewPager
        // Index 2 is the last of the three pages.
        pager.currentItem = 2 // the last page, Page3
        activity.binding.llSortPage.performClick()
        val pages = shownDialogWith(R.id.rv_pages)!!.findViewById<RecyclerView>(R.id.rv_pages)
        // Row 1 of the page list is Page2; its switch is marked pressed and then clicked to turn
        // the page off.
        pages.itemAt(1).findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.pageSwitch).apply { isPressed = true; performClick() } // Page2 off
        // Switching off one of the three pages leaves two items in the pager adapter.
        waitUntil { pager.adapter?.itemCount == 2 }

        // The title must name the page at whatever index the pager now holds, Page1 at 0 or Page3
        // at 1; an index past the end fails with an out-of-bounds error.
        assertEquals(listOf("Page1", "Page3")[pager.currentItem], activity.binding.tvTitleName.text.toString())
    }
}
