/*
 * Covers three flows of the generic page editor for a BSC300: applying a plan saved in the cloud,
 * restoring the default pages, and the field limit of one page. Each test resets the backend and
 * identity, signs in, seeds a single-field page on the stub device, connects it as the current
 * device and opens the editor with the device name in the intent. Results are read back with
 * pagesOnDevice or from the view model's custom plan list.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import com.melnevel.globalapp.devicemodule.pagesetting.pagesOnDevice
import android.content.Intent
import com.google.gson.JsonObject
import com.google.protobuf.WireFormat
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.DeviceLookRoutes
import com.melnevel.blelib.bean.Config
import com.melnevel.devicestub.BikeComputer
import com.melnevel.devicestub.PbField
import com.melnevel.globalapp.R
import com.melnevel.globalapp.connectAsCurrentDevice
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.pagesetting.constants.PageConstants
import com.melnevel.globalapp.dialog.PagePlanBottomDialog
import com.melnevel.globalapp.shownDialogWith
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/** The data pages a pixel-LCD bike computer shows. */
@RunWith(RobolectricTestRunner::class)
class GenericPageSettingActivityTest {
    private val backend = BackendStub.start()
    private val device = BikeComputer("BSC300")
    private val pageType = Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE_VALUE

    /**
     * Builds a data page whose mode equals its field count, with an empty name, status 1 and no
     * graphic display; page(1, 257) is a one-field page at index 1.
     */
    private fun page(index: Int, vararg fields: Int) = Config.page_msg.newBuilder().setPageIndex(index)
        .setPageType(Config.PAGE_TYPE.enum_PAGE_TYPE_DATA).setPageName("").setPageMode(fields.size).setLineWidth(1)
        .setStatus(1).setGraphicDisplay(0).addAllData(fields.toList()).build()

    @Test
    fun applyingASavedPlanPutsItsPagesOnTheDevice() {
        BackendStub.reset()
        UserIdentity().clear()
        val userId = signInAs("pages@example.com", "secret-1")
        // On the device: one page with speed. Saved in the cloud: a climbing plan of two pages
        device.settings[pageType] = mutableListOf(PbField(5, WireFormat.WIRETYPE_LENGTH_DELIMITED, bytes = page(1, 257).toByteArray()))
        // The saved plan holds two pages: the first with two fields and the second with one.
        val climbing = listOf(page(1, 1537, 1541), page(2, 1795))
        // Registers the plan in the stub's page layouts under this user and model; its content is
        // each page's serialized proto in Base64, joined with commas.
        DeviceLookRoutes.pageLayouts += JsonObject().apply {
            addProperty("id", "plan-1"); addProperty("userId", userId); addProperty("classifyType", 1)
            addProperty("title", "Climbing"); addProperty("deviceModel", "BSC300")
            addProperty("content", climbing.joinToString(",") { Base64.getEncoder().encodeToString(it.toByteArray()) })
        }
        connectAsCurrentDevice(device)

        val activity = Robolectric.buildActivity(GenericPageSettingActivity::class.java, Intent().putExtra("devName", "BSC300")).setup().get()
        // The test goes on only once the view model lists two custom plans.
        waitUntil { activity.viewModel.customPagePlanList.value?.size == 2 }
        // Change plan: pick the climbing plan in the bottom sheet, then apply it
        activity.binding.llChangePlan.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is PagePlanBottomDialog } }
        val plans = (activity.supportFragmentManager.fragments.first { it is PagePlanBottomDialog } as PagePlanBottomDialog).binding.rvPlans
        // The bottom sheet's list is measured and laid out by hand so that its view holders exist;
        // row 1 is then tapped to pick the saved plan.
        plans.measure(0, 0)
        plans.layout(0, 0, 1080, 1200)
        plans.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Waits for the second button to read the apply label before tapping it.
        waitUntil { activity.binding.btnFunc2.text == activity.getString(R.string.application) }
        activity.binding.btnFunc2.performClick()
        // Waits for the device to hold two pages, then compares each index with its field list:
        // page 1 gets 1537 and 1541, page 2 gets 1795.
        waitUntil { device.pagesOnDevice().size == 2 }

        assertEquals(listOf(1 to listOf(1537, 1541), 2 to listOf(1795)), device.pagesOnDevice())
    }

    @Test
    fun restoringTheDefaultLayoutPutsTheDefaultPagesOnTheDevice() {
        BackendStub.reset()
        UserIdentity().clear()
        signInAs("defaults@example.com", "secret-1")
        device.settings[pageType] = mutableListOf(PbField(5, WireFormat.WIRETYPE_LENGTH_DELIMITED, bytes = page(1, 257).toByteArray()))
        connectAsCurrentDevice(device)

        val activity = Robolectric.buildActivity(GenericPageSettingActivity::class.java, Intent().putExtra("devName", "BSC300")).setup().get()
        // The second button is tapped once it shows the reset-default label; it then asks for
        // confirmation, which is answered with yes.
        waitUntil { activity.binding.btnFunc2.text == activity.getString(R.string.reset_default) }
        activity.binding.btnFunc2.performClick()
        shownDialogWith(R.id.tvYes)!!.findViewById<android.view.View>(R.id.tvYes).performClick()
        waitUntil { device.pagesOnDevice().size > 1 }

        // Maps the default list into the same index-to-field-values pairs that pagesOnDevice
        // returns, so the device must hold exactly the defaults.
        assertEquals(PageConstants.BSC300DefaultPageList.map { it.pageIndex to it.dataFieldList.map { field -> field.value } }, device.pagesOnDevice())
    }

    @Test
    fun addingMoreFieldsThanAPageHoldsStopsAtItsLimit() {
        BackendStub.reset()
        UserIdentity().clear()
        signInAs("fields@example.com", "secret-1")
        device.settings[pageType] = mutableListOf(PbField(5, WireFormat.WIRETYPE_LENGTH_DELIMITED, bytes = page(1, 257).toByteArray()))
        connectAsCurrentDevice(device)

        val activity = Robolectric.buildActivity(GenericPageSettingActivity::class.java, Intent().putExtra("devName", "BSC300")).setup().get()
        waitUntil { activity.binding.btnFunc2.text == activity.getString(R.string.reset_default) }
        activity.binding.llEdit.performClick()
        // Edit mode is confirmed through the view model before the add-fields button is tapped.
        waitUntil { activity.viewModel.isEditStatus.value == true }
        activity.binding.btnFunc1.performClick()
        // Pick every field not yet picked, tab by tab, then tap done
        val dialog = shownDialogWith(R.id.tv_done)!!
        // This local helper lays the list out 20000 px tall so that every row gets a view holder,
        // then returns row i's view.
        fun RecyclerView.row(i: Int) = apply { measure(0, 0); layout(0, 0, 1080, 20000) }.findViewHolderForAdapterPosition(i)!!.itemView
        val heads = dialog.findViewById<RecyclerView>(R.id.rv_head)
        val values = dialog.findViewById<RecyclerView>(R.id.rv_data_field)
        // Goes through every tab of the picker and selects each field in it.
        for (tab in 0 until heads.adapter!!.itemCount) {
            heads.row(tab).performClick()
            for (i in 0 until values.adapter!!.itemCount) {
                val field = values.row(i).findViewById<android.view.View>(R.id.rl_content)
                // Disabled or already selected fields are skipped, so a tap never takes a field
                // off.
                if (field.isEnabled && !field.isSelected) field.performClick()
            }
        }
        dialog.findViewById<android.view.View>(R.id.tv_done).performClick()

        // However many fields were tapped, the selected plan's first page must end with 8 fields,
        // the seeded one included.
        assertEquals(8, activity.viewModel.customPagePlanList.value!!.first { it.isSelected }.pageList[0].dataFieldList.size)
    }
}
