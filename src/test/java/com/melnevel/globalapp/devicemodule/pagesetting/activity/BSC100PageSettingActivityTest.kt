/*
 * Checks that the BSC100 page editor does not stack a second current-page fragment when it is
 * recreated. The test resets the backend and identity, signs in, seeds one page on the stub
 * device, connects it as the current device and opens the editor with the device name in the
 * intent. After the first fragments appear, it recreates the activity, waits again and counts the
 * visible fragments in the container.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import android.content.Intent
import com.google.protobuf.WireFormat
import com.melnevel.backendstub.BackendStub
import com.melnevel.blelib.bean.Config
import com.melnevel.devicestub.BikeComputer
import com.melnevel.devicestub.PbField
import com.melnevel.globalapp.R
import com.melnevel.globalapp.connectAsCurrentDevice
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.pagesetting.fragment.BSC100CurrentPageFragment
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The page editor of a segment-LCD bike computer (BSC100): current, custom and recommended page plans. */
@RunWith(RobolectricTestRunner::class)
class BSC100PageSettingActivityTest {
    /**
     * The stub is started when the test instance is built; the test resets it before signing in.
     */
    private val backend = BackendStub.start()
    private val device = BikeComputer("BSC100")
    private val pageType = Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE_VALUE

    @Test
    fun afterTheScreenIsRecreatedItShowsOneCurrentTabOnly() {
        BackendStub.reset()
        UserIdentity().clear()
        signInAs("pagesbsc100@example.com", "secret-1")
        val page1 = Config.page_msg.newBuilder().setPageIndex(1).addAllData(listOf(257, 258)).build()
        // The page is stored as a length-delimited field number 5, which is the field number
        // pagesOnDevice filters on.
        device.settings[pageType] = mutableListOf(PbField(5, WireFormat.WIRETYPE_LENGTH_DELIMITED, bytes = page1.toByteArray()))
        connectAsCurrentDevice(device)
        val controller = Robolectric.buildActivity(BSC100PageSettingActivity::class.java, Intent().putExtra("devName", "BSC100")).setup()
        waitUntil { controller.get().supportFragmentManager.fragments.isNotEmpty() }

        // Recreation brings back the fragment manager's saved fragments and then runs the
        // activity's creation again.
        controller.recreate() // e.g. rotated
        waitUntil { controller.get().supportFragmentManager.fragments.isNotEmpty() }

        // Only fragments in the container that are not hidden count, and exactly one, of the
        // current-page class, must remain.
        val shown = controller.get().supportFragmentManager.fragments.filter { it.id == R.id.container && !it.isHidden }
        assertEquals(listOf(BSC100CurrentPageFragment::class.java), shown.map { it.javaClass })
    }
}
