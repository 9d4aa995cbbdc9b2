/*
 * Exercises the iGS630S page editor reached from the device details screen, reading the stub
 * device's pages back after each edit. openEditor resets the backend and identity, registers the
 * Picasso provider, signs in and seeds page 1 of the given type and fields plus any extra pages.
 * It connects the device with the page-setting function and rewrites its device information,
 * optionally listing a page background image. It then follows the details screen's Page setting
 * row into the editor and returns once a data or chart page fragment is resumed.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import com.melnevel.globalapp.devicemodule.pagesetting.pagesOnDevice
import com.melnevel.globalapp.devicemodule.pagesetting.itemAt
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import com.google.protobuf.WireFormat
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.DeviceLookRoutes
import com.melnevel.blelib.bean.Config
import com.melnevel.devicestub.BikeComputer
import com.melnevel.devicestub.PbField
import com.melnevel.globalapp.R
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.globalapp.devicemodule.connectBikeComputer
import com.melnevel.globalapp.devicemodule.mydevice.devicedetails.DeviceDetailsActivity
import com.melnevel.globalapp.idleUntil
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.shownDialogWith
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The iGS630S: its data pages edited in the iGS630S page editor and applied to the device. */
@RunWith(RobolectricTestRunner::class)
class PageSettingFor630sActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * The stub is started when the test instance is built; openEditor resets it for each test.
     */
    private val backend = BackendStub.start()
    private val device = BikeComputer("iGS630S")
    private val pageType = Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE_VALUE

    /** Signs in, puts page 1 (by default a data page: speed over average speed) and [more] on the iGS630S and opens its editor from the
     *  device details. */
    private fun openEditor(type: Config.PAGE_TYPE = Config.PAGE_TYPE.enum_PAGE_TYPE_DATA, fields: List<Int> = listOf(257, 258),
                           more: List<Config.page_msg> = emptyList(), background: Boolean = true): PageSettingFor630sActivity {
        BackendStub.reset()
        UserIdentity().clear()
        // Registers Picasso's content provider under the app's authority, so Picasso gets an
        // application context before the editor loads images.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "com.melnevel.globalapp.com.squareup.picasso")
        signInAs("pages630s@example.com", "secret-1")
        val page1 = Config.page_msg.newBuilder().setPageIndex(1).setPageType(type)
            .setPageName("").setPageMode(2).setLineWidth(1).setStatus(1).setMainPageStatus(1).setGraphicDisplay(0)
            .addAllData(fields).build()
        // Pages are stored as length-delimited field 5, with page 1 first.
        device.settings[pageType] = (listOf(page1) + more).map { PbField(5, WireFormat.WIRETYPE_LENGTH_DELIMITED, bytes = it.toByteArray()) }.toMutableList()
        val handler = connectBikeComputer(device, listOf(FunctionType.PAGE_SETTING_MODULE))
        // The model's description as the catalogue gives it, with the picture the page editor shows behind the pages.
        handler.deviceInfo = handler.deviceInfo!!.apply {
            pbData = android.util.Base64.encodeToString(DeviceInformation.DeviceInfo.newBuilder().addFunctionTypeList(FunctionType.PAGE_SETTING_MODULE)
                .apply { if (background) addDeviceImage(DeviceInformation.DeviceImage.newBuilder().setImageType(DeviceInformation.DeviceImage.ImageType.BACKGROUND_IN_PAGE_SETTING)
                    .setUrl("file:///page_background.png")) }.build().toByteArray(), android.util.Base64.DEFAULT)
        }
        // Device details: the "Page setting" row opens the iGS630S editor.
        val details = Robolectric.buildActivity(DeviceDetailsActivity::class.java).setup()
        idleUntil { compose.onAllNodes(hasText("Page setting")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Page setting")).performClick()
        // The row's click only records an intent; the test checks that it targets the iGS630S
        // editor and builds the editor from it after details is torn down.
        val opened = shadowOf(details.get()).nextStartedActivity
        assertEquals(PageSettingFor630sActivity::class.java.name, opened.component!!.className)
        details.pause().stop().destroy()
        val activity = Robolectric.buildActivity(PageSettingFor630sActivity::class.java, opened).setup().get()
        // Returns only once a data page fragment or a chart page fragment is resumed, so the tests
        // can reach its views.
        waitUntil { activity.supportFragmentManager.fragments.any { (it is IGS630sPageDataSettingFragment || it is IGS630sGenericChartPageFragment) && it.isResumed } }
        return activity
    }

    /** Taps the page's speed field and picks maximum speed in the speed list (speed, avg speed greyed, max speed ...). */
    private fun replaceSpeedWithMaxSpeed(activity: PageSettingFor630sActivity) {
        // Casts the current fragment to a data page fragment, so this helper works only while the
        // current page is a data page.
        val fragment = activity.fragmentList[activity.currentPosition] as IGS630sPageDataSettingFragment
        fragment.requireView().findViewById<RecyclerView>(R.id.rvPageData).itemAt(0)
            .findViewById<View>(R.id.fl_item_container).performClick()
        val values = shownDialogWith(R.id.rv_data_field)!!.findViewById<RecyclerView>(R.id.rv_data_field)
        // Row 2 of the picker replaces the tapped field; on the default page, 257, 258 becomes
        // 260, 258.
        values.itemAt(2).findViewById<View>(R.id.rl_content).performClick()
    }

    @Test
    fun aDataFieldReplacedInEditModeIsWhatTheDeviceHoldsAfterApplying() {
        val activity = openEditor()
        // Edit mode is entered before the field is tapped; the second button then applies the
        // change.
        activity.binding.llEdit.performClick()
        replaceSpeedWithMaxSpeed(activity)
        activity.binding.btnFunc2.performClick()
        // Waits until the single page's fields differ from the seeded 257, 258.
        waitUntil { device.pagesOnDevice().single().second != listOf(257, 258) }

        assertEquals(listOf(1 to listOf(260, 258)), device.pagesOnDevice())
    }

    @Test
    fun aCopiedPlanIsSavedToTheUsersPlansAndListedWhenTheEditorOpensAgain() {
        val activity = openEditor()
        // The first button creates a copy and asks for its name in a dialog.
        activity.binding.btnFunc1.performClick() // create a copy
        val naming = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        naming.findViewById<android.widget.EditText>(R.id.etName).setText("Climbing")
        naming.findViewById<View>(R.id.tvConfirm).performClick()
        // The identity check requires the view model's current page list to be the very list of
        // the last plan, the copy, and the current fragment to be resumed before a field is
        // edited.
        waitUntil { // the pager shows the copy's pages
            activity.viewModel.pageBean.value?.generalPageList === activity.viewModel.pagePlanInfoListLiveData.value?.last()?.pageList &&
                activity.fragmentList[activity.currentPosition].isResumed
        }
        replaceSpeedWithMaxSpeed(activity)
        activity.binding.btnFunc2.performClick() // save
        // Waits for the save to reach the backend stub's page layouts.
        waitUntil { DeviceLookRoutes.pageLayouts.isNotEmpty() }

        // A second editor built from the same intent must load both plans from the backend: the
        // original and the named copy.
        val reopened = Robolectric.buildActivity(PageSettingFor630sActivity::class.java, activity.intent).setup().get()
        waitUntil { reopened.viewModel.pagePlanInfoListLiveData.value.orEmpty().size == 2 }
        val plans = reopened.viewModel.pagePlanInfoListLiveData.value!!
        assertEquals("Climbing", plans[1].name)
        // The copy carries the replacing field 260 in place of 257.
        assertEquals(listOf(260, 258), plans[1].pageList.single().dataFieldList.map { it.value })
        // The copy is deep: the plan it was made from keeps its fields.
        assertEquals(listOf(257, 258), activity.viewModel.pagePlanInfoListLiveData.value!![0].pageList.single().dataFieldList.map { it.value })
    }

    @Test
    fun anElevationPageTakesNoMoreThanTheFourFieldsItHolds() {
        // Seeds an elevation page that already holds three fields.
        val activity = openEditor(Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION, listOf(257, 258, 1537))
        activity.binding.llEdit.performClick()
        activity.binding.btnFunc1.performClick() // add fields
        val dialog = shownDialogWith(R.id.rv_data_field)!!
        val values = dialog.findViewById<RecyclerView>(R.id.rv_data_field) // popular: distance, record time ...
        values.itemAt(0).findViewById<View>(R.id.rl_content).performClick()
        // The first pick fills the fourth slot, and the second is refused with a toast.
        values.itemAt(1).findViewById<View>(R.id.rl_content).performClick() // a fifth field
        assertEquals("Up to four items can be selected", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.tv_done).performClick()
        activity.binding.btnFunc2.performClick()
        // Waits for more than three fields; the page keeps its three seeded fields and gains only
        // the first pick, 1281.
        waitUntil { device.pagesOnDevice().single().second.size > 3 }

        assertEquals(listOf(1 to listOf(257, 258, 1537, 1281)), device.pagesOnDevice())
    }

    @Test
    fun aChartPageOpensForADeviceThatListsNoPageBackground() {
        // Without a background image in the device information, the editor must still open the
        // chart fragment for an elevation page and hand back its three fields.
        val activity = openEditor(Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION, listOf(257, 258, 1537), background = false)

        assertEquals(listOf(257, 258, 1537),
            (activity.fragmentList[activity.currentPosition] as IGS630sGenericChartPageFragment).getCurrFragmentPageData().dataFieldList.map { it.value })
    }

    @Test
    fun aFieldPickedInACategoryIsStillPickedOnComingBackSoATapTakesItOff() {
        val activity = openEditor()
        activity.binding.llEdit.performClick()
        activity.binding.btnFunc1.performClick() // add fields
        val dialog = shownDialogWith(R.id.rv_data_field)!!
        val heads = dialog.findViewById<RecyclerView>(R.id.rv_head) // popular, speed, timing ...
        val values = dialog.findViewById<RecyclerView>(R.id.rv_data_field) // popular: distance, record time ...
        // Picks the first field of the first category, then switches to category 2, whose heading
        // must read Timing, and then back again.
        values.itemAt(0).findViewById<View>(R.id.rl_content).performClick() // distance
        heads.itemAt(2).performClick()
        assertEquals("Timing", dialog.findViewById<android.widget.TextView>(R.id.tv_head_data_type).text)
        heads.itemAt(0).performClick()
        // Tapping the same row again takes the field off only if its picked state survived the
        // category switch; the second row is then added.
        values.itemAt(0).findViewById<View>(R.id.rl_content).performClick() // distance off again
        values.itemAt(1).findViewById<View>(R.id.rl_content).performClick() // record time
        dialog.findViewById<View>(R.id.tv_done).performClick()
        activity.binding.btnFunc2.performClick()
        // Only the second pick must remain, so the page gains one field and 257, 258 becomes 257,
        // 258, 1795.
        waitUntil { device.pagesOnDevice().single().second.size > 2 }

        assertEquals(listOf(1 to listOf(257, 258, 1795)), device.pagesOnDevice())
    }

    @Test
    fun theGuideMarksThePageSwipedToAlsoWhereThePagesWrapAround() {
        // A second data page, not a main page, so the editor holds two pages.
        val page2 = Config.page_msg.newBuilder().setPageIndex(2).setPageType(Config.PAGE_TYPE.enum_PAGE_TYPE_DATA).setPageName("")
            .setPageMode(2).setLineWidth(1).setStatus(1).setMainPageStatus(0).setGraphicDisplay(0).addAllData(listOf(257, 258)).build()
        val activity = openEditor(more = listOf(page2))
        val pager = activity.binding.viewPager
        // A fake drag by positive offsets moves back from the first page, which is meant to wrap
        // around to the last.
        pager.beginFakeDrag() // back from the first page: the last one
        // Twenty steps of 20 px each, every one followed by 10 ms of main-looper time so that the
        // scroll can progress.
        repeat(20) { pager.fakeDragBy(20f); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
        pager.endFakeDrag()
        // Waits until the pager rests at item 2 with its scroll idle.
        idleUntil { pager.currentItem == 2 && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        val guide = activity.binding.rvGuide
        // Reads the selected state of both guide dots; the second one, for the last page, must be
        // the marked one.
        val marks = (0 until 2).map { guide.itemAt(it).findViewById<View>(R.id.dot).isSelected }

        assertEquals(listOf(false, true), marks)
    }
}
