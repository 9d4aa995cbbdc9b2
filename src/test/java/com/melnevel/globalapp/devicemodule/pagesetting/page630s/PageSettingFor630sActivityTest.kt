package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.protobuf.WireFormat
import com.melnevel.backendstub.BackendStub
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J13 for the iGS630S: its data pages edited in the iGS630S page editor and applied to the device. */
@RunWith(RobolectricTestRunner::class)
class PageSettingFor630sActivityTest {
    private val backend = BackendStub.start()
    private val device = BikeComputer("iGS630S")
    private val pageType = Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE_VALUE

    private fun pagesOnDevice() = device.settings[pageType].orEmpty().filter { it.number == 5 }
        .map { Config.page_msg.parseFrom(it.bytes) }.sortedBy { it.pageIndex }.map { it.pageIndex to it.dataList }

    private fun RecyclerView.itemAt(position: Int) = run {
        measure(0, 0)
        layout(0, 0, 1080, 1500)
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aDataFieldReplacedInEditModeIsWhatTheDeviceHoldsAfterApplying() {
        BackendStub.reset()
        UserIdentity().clear()
        signInAs("pages630s@example.com", "secret-1")
        val page1 = Config.page_msg.newBuilder().setPageIndex(1).setPageType(Config.PAGE_TYPE.enum_PAGE_TYPE_DATA)
            .setPageName("").setPageMode(2).setLineWidth(1).setStatus(1).setMainPageStatus(1).setGraphicDisplay(0)
            .addAllData(listOf(257, 258)).build()
        device.settings[pageType] = mutableListOf(PbField(5, WireFormat.WIRETYPE_LENGTH_DELIMITED, bytes = page1.toByteArray()))
        connectAsCurrentDevice(device)
        // As the device menu opens it for an iGS630S (SelectPageSettingAction).
        val activity = Robolectric.buildActivity(PageSettingFor630sActivity::class.java, Intent().putExtra("devName", "iGS630S")).setup().get()
        waitUntil { activity.supportFragmentManager.fragments.any { it is IGS630sPageDataSettingFragment && it.isResumed } }

        activity.binding.llEdit.performClick()
        val fragment = activity.fragmentList[activity.currentPosition] as IGS630sPageDataSettingFragment
        fragment.requireView().findViewById<RecyclerView>(R.id.rvPageData).itemAt(0)
            .findViewById<View>(R.id.fl_item_container).performClick()
        val values = shownDialogWith(R.id.rv_data_field)!!.findViewById<RecyclerView>(R.id.rv_data_field)
        // The speed list: speed (being replaced), avg speed (on the page, greyed), max speed ...
        values.itemAt(2).findViewById<View>(R.id.rl_content).performClick()
        activity.binding.btnFunc2.performClick()
        waitUntil { pagesOnDevice().single().second != listOf(257, 258) }

        assertEquals(listOf(1 to listOf(260, 258)), pagesOnDevice())
    }
}
