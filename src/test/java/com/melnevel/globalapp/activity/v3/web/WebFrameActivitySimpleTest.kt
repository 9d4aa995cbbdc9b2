/*
 * Tests opening an in-app web page from another screen, and the marketing visit report sent when
 * that page closes. openWebPage, called on the about screen, queues a start of
 * WebFrameActivitySimple. The test builds that activity from the queued intent, checks that its
 * WebView loaded the address and the title shows, then presses back. Only after the activity is
 * paused, stopped and destroyed does the stub record one marketing visit, carrying the code and id
 * from the request bean and a dwellTime field.
 */
package com.melnevel.globalapp.activity.v3.web

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.AboutUsActivity
import com.melnevel.globalapp.core.CollectMarketingActivitiesRequestBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An in-app web page opened from a screen, and the time spent on a marketing page reported on leaving. */
@RunWith(RobolectricTestRunner::class)
class WebFrameActivitySimpleTest {
    private val backend = BackendStub.start()

    @Test
    fun aMarketingPageShowsAndReportsTheTimeSpent() {
        BackendStub.reset()
        UserIdentity().clear()
        signInAs("rider@example.com", "secret-1")
        // Served by the stub backend, so the page address points at the local stub.
        val url = "${backend.baseUrl}/h5/spring-ride"
        val screen = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()

        // Asks for the browsing time to be reported; the bean supplies the values the visit is
        // reported with.
        screen.openWebPage(
            "Spring ride", url, needReportBrowsingTime = true,
            collectMarketingActivitiesRequestBean = CollectMarketingActivitiesRequestBean(1, 1, "b7", "SPRING", 3)
        )

        val controller = Robolectric.buildActivity(WebFrameActivitySimple::class.java, shadowOf(screen).nextStartedActivity).setup()
        val page = controller.get()
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webViewWebFrameModuleSimple)).lastLoadedUrl)
        assertEquals("Spring ride", page.findViewById<TextView>(R.id.tvWebFrameTitle).text.toString())

        page.findViewById<View>(R.id.llWebFrameBack).performClick()
        assertTrue(page.isFinishing)
        // Back only marks the activity finishing, so the rest of its lifecycle is driven here,
        // letting the report on leaving go out.
        controller.pause().stop().destroy()
        waitUntil { backend.store.marketingVisits.isNotEmpty() }
        val visit = backend.store.marketingVisits.single()
        assertEquals("SPRING", visit.get("appOpeCode").asString)
        assertEquals("b7", visit.get("id").asString)
        // Only the field's presence is checked, because the dwell time depends on how long the
        // test took.
        assertTrue(visit.has("dwellTime"))
    }
}
