/*
 * Exercises the BG1 page editor against a stubbed bike computer and backend, under Robolectric.
 * Each test first runs connectBg1, which signs in, seeds the device's mode and page settings as
 * serialized protobuf messages and then connects. It then opens the editor and uses shownEditor to
 * wait for the data-page fragment, and enters edit mode through llEdit. The first test checks what
 * the device stub reports after applying a changed field. The second checks what the backend stub
 * keeps after a named copy is saved.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import com.melnevel.globalapp.devicemodule.pagesetting.pagesOnDevice
import com.melnevel.globalapp.devicemodule.pagesetting.itemAt
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.google.protobuf.WireFormat
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.DeviceLookRoutes
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.devicestub.BikeComputer
import com.melnevel.devicestub.PbField
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.connectBikeComputer
import com.melnevel.globalapp.devicemodule.mydevice.devicedetails.DeviceDetailsActivity
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter.DataFieldSecondaryAdapter
import com.melnevel.globalapp.shownDialogWith
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The BG1 (iGS800): its data pages edited in the BG1 page editor and applied to the device. */
@RunWith(RobolectricTestRunner::class)
class Bg1PageSettingActivityTest {
    /**
     * The rule launches nothing; activities are built with Robolectric, and the rule only finds
     * compose nodes in whichever screen is showing.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The copy test expects this model string back as the saved layout's deviceModel.
     */
    private val device = BikeComputer("iGS800")
    /**
     * These two service-type values are the keys of device.settings, under which the stub keeps
     * its settings lists.
     */
    private val pageType = Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE_VALUE
    private val modeType = Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE_VALUE

    /** A signed-in rider's BG1, bound and connected, riding in mode 1 and showing page 1: speed over average speed. */
    private fun connectBg1() {
        // The copy test's single() check needs the stub to start with no saved page layouts.
        BackendStub.start(); BackendStub.reset()
        signInAs("bg1pages@example.com", "secret-1")
        // the device rides in mode 1 and shows page 1: speed over average speed, two full-width rows
        val mode = Config.mode_msg.newBuilder().setModeIndex(1).setModeName("road").setInuse(1).build()
        // Settings are kept as raw protobuf fields, so the built message is serialized and wrapped
        // as a length-delimited field.
        device.settings[modeType] = mutableListOf(PbField(17, WireFormat.WIRETYPE_LENGTH_DELIMITED, bytes = mode.toByteArray()))
        // The page mode and line width are given as binary strings parsed in base 2, so "1001"
        // becomes 9 and "11011" becomes 27.
        val page1 = Config.page_msg.newBuilder().setPageIndex(1).setPageType(Config.PAGE_TYPE.enum_PAGE_TYPE_DATA)
            .setPageName("").setPageMode("1001".toInt(2)).setLineWidth("11011".toInt(2)).setStatus(1)
            .setMainPageStatus(1).setGraphicDisplay(0).addAllData(listOf(257, 258)).build()
        // The list holds only this one page, and it is what the named copy later carries: page 1
        // with data 257 and 258.
        device.settings[pageType] = mutableListOf(PbField(5, WireFormat.WIRETYPE_LENGTH_DELIMITED, bytes = page1.toByteArray()))
        // Connecting comes after the seeding, with PAGE_SETTING_MODULE as the only function
        // reported.
        connectBikeComputer(device, listOf(FunctionType.PAGE_SETTING_MODULE))
    }

    /**
     * Returns the same activity once a Bg1DataPageSettingFragment is resumed, so its views exist
     * before a test taps them.
     */
    private fun shownEditor(activity: Bg1PageSettingActivity) = activity.also {
        waitUntil { activity.supportFragmentManager.fragments.any { it is Bg1DataPageSettingFragment && it.isResumed } }
    }

    @Test
    fun aDataFieldChangedOnAPageIsWhatTheDeviceShowsAfterApplying() {
        connectBg1()
        // Device details: the "Page setting" row of a BG1 opens the BG1 page editor
        val details = Robolectric.buildActivity(DeviceDetailsActivity::class.java).setup()
        idleUntil { compose.onAllNodes(hasText("Page setting")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Page setting")).performClick()
        // Robolectric records the started intent but does not launch it, so the test builds the
        // editor from that intent itself.
        val opened = shadowOf(details.get()).nextStartedActivity
        assertEquals(Bg1PageSettingActivity::class.java.name, opened.component!!.className)
        details.pause().stop().destroy()
        val activity = shownEditor(Robolectric.buildActivity(Bg1PageSettingActivity::class.java, opened).setup().get())
        activity.binding.llEdit.performClick()
        // tap the speed field, pick the first field of the list it opens on (1281)
        val page = activity.supportFragmentManager.fragments.first { it is Bg1DataPageSettingFragment }
        // Row 0 of the page's list is the speed field (257), the one the change replaces.
        page.requireView().findViewById<RecyclerView>(R.id.rvPageData).itemAt(0).performClick()
        waitUntil { shownDialogWith(R.id.rv_data_field) != null }
        val fields = shownDialogWith(R.id.rv_data_field)!!.findViewById<RecyclerView>(R.id.rv_data_field)
        // The position of 1281 is looked up in the adapter's data rather than assumed.
        val picked = (fields.adapter as DataFieldSecondaryAdapter).data.indexOfFirst { it.value == 1281 }
        fields.itemAt(picked).findViewById<android.view.View>(R.id.rl_content).performClick()
        activity.binding.btnApplyOrSave.performClick()
        // Waits until page 1 reads 1281 in place of 257, with 258 kept.
        waitUntil { device.pagesOnDevice() == listOf(1 to listOf(1281, 258)) }

        assertEquals(listOf(1 to listOf(1281, 258)), device.pagesOnDevice())
    }

    @Test
    fun aCopyOfTheDevicePagesSavedUnderANameIsWhatTheBackendKeeps() {
        connectBg1()
        // This test builds the editor directly, with no intent from device details.
        val activity = shownEditor(Robolectric.buildActivity(Bg1PageSettingActivity::class.java).setup().get())

        activity.binding.llEdit.performClick()
        activity.binding.btnCreateACopy.performClick()
        waitUntil { shownDialogWith(R.id.etName) != null }
        val naming = shownDialogWith(R.id.etName)!!
        naming.findViewById<android.widget.EditText>(R.id.etName).setText("Climbs")
        naming.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        // Once the copy is named, the button's label turning to the save string is what lets the
        // next press go to the backend.
        waitUntil { activity.binding.btnApplyOrSave.text == activity.getString(R.string.save) }
        activity.binding.btnApplyOrSave.performClick()
        waitUntil { DeviceLookRoutes.pageLayouts.isNotEmpty() }

        val saved = DeviceLookRoutes.pageLayouts.single()
        assertEquals("Climbs" to "iGS800", saved.get("title").asString to saved.get("deviceModel").asString)
        // The content is a comma-separated list of NO_WRAP Base64 strings, each a serialized
        // page_msg, which is decoded back to compare pages.
        val pages = saved.get("content").asString.split(",")
            .map { Config.page_msg.parseFrom(android.util.Base64.decode(it, android.util.Base64.NO_WRAP)) }
        // The copy holds the device's page unchanged: index 1 with 257 and 258.
        assertEquals(listOf(1 to listOf(257, 258)), pages.map { it.pageIndex to it.dataList })
    }
}
