/*
 * Launches the main screen against a stubbed backend with a rider signed in, and checks what each
 * tab shows or changes there. Most tests set up state in the stub first, then launch the screen
 * and poll the views or Compose nodes. They finish by asserting on both the UI and the stub's
 * records. The compose rule has no content of its own; it only finds nodes in the screens
 * launched.
 */
package com.melnevel.globalapp.main

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.backendstub.ShellRoutes
import com.melnevel.globalapp.R
import com.melnevel.blelib.bean.Config
import com.melnevel.devicestub.BikeComputer
import com.melnevel.devicestub.Pb
import com.melnevel.globalapp.devicemodule.connectBikeComputer
import com.melnevel.globalapp.userinfo.activity.UserInfoActivity
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.cache.SportsDetailCacheManager
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.sportsdetail.model.SportsDetailViewModel
import com.melnevel.globalapp.main.fragment.HomeFragment
import com.melnevel.globalapp.main.fragment.MyActivityListFragment
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.shownDialogWith
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The main screen checks the backend for a newer app version and prompts for it; a home banner opens its page.
 * The home tab's network banner goes away when tapped.
 * The rides tab lists the rides by month under the total ridden; a ride deleted there leaves the backend and its
 * cached detail. The settings tab congratulates on a level reached.
 * Zones changed on the bike computer are offered for viewing on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val backend = BackendStub.start()
    /**
     * Set in setUp to the signed-in rider's id; the ride, level and merge tests use it as the
     * stub's user key.
     */
    private var me = 0

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        BackendStub.reset()
        // The stub is reset before signing in, so the only account at the start is this rider's.
        me = signInAs("rider@example.com", "secret-1")
        // the host starts the providers the manifest declares
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.melnevel.globalapp.firebaseinitprovider")
    }

    private fun offer(verCode: Int, promptWay: Int) {
        // The version the stub answers with; verCode is the number that is ignored or offered, and
        // promptWay chooses the kind of prompt.
        backend.store.appVersion = JsonObject().apply {
            addProperty("verCode", verCode)
            addProperty("promptWay", promptWay)
            // The '#' splits the change log into lines: the prompt shows this as "Faster sync\nNew
            // maps".
            addProperty("log", "Faster sync#New maps")
            addProperty("url", "https://example.com/app.apk")
        }
    }

    /**
     * Counts matching nodes instead of asserting, so it can be polled inside waitUntil without
     * throwing.
     */
    private fun promptShown() = compose.onAllNodes(hasText("A new version is ready for you")).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aNewerVersionIsOfferedAndAnIgnoredOneIsNotOfferedAgain() {
        offer(28051500, 1)
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            compose.waitUntil(10_000) { promptShown() }
            compose.onNodeWithText("Faster sync\nNew maps").assertExists()
            compose.onNodeWithText("Ignore").performClick()
            compose.waitForIdle()
            // After Ignore, the Compose host view is gone, not just empty.
            main.onActivity { assertEquals(View.GONE, it.findViewById<View>(R.id.updateComposeView).visibility) }
        }
        // Ignoring is remembered locally, which is what keeps the same verCode from being offered
        // on the next launch.
        assertTrue(LocalCacheManager.getInstance().getIgnoreVer(28051500))

        ActivityScenario.launch(MainActivity::class.java).use { main ->
            compose.waitUntil(10_000) { backend.requests.count { it.path.endsWith("AppVersionUpgrade") } >= 2 }
            compose.waitForIdle()
            main.onActivity { assertEquals(View.GONE, it.findViewById<View>(R.id.updateComposeView).visibility) }
        }
    }

    @Test
    fun aForcedUpdateIsOfferedEvenWhenIgnoredAndHasNoIgnore() {
        // The version is already ignored before launch; promptWay 2 is the case this test expects
        // to override that.
        LocalCacheManager.getInstance().saveIgnoreVer(28051400)
        offer(28051400, 2)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(10_000) { promptShown() }
            assertTrue(compose.onAllNodes(hasText("Ignore")).fetchSemanticsNodes().isEmpty())
            // upgrading reports the download of this app's version
            compose.onNodeWithText("Upgrade immediately").performClick()
            // The report shows up in the stub's download list; the wait fails after 10 s if
            // nothing is reported.
            compose.waitUntil(10_000) { backend.store.appDownloads.isNotEmpty() }
        }
    }

    @Test
    fun aHomeBannerTapOpensItsPage() {
        // The image URL points at the stub so that loading the banner picture also goes to it.
        ShellRoutes.banners.add(ShellRoutes.Banner("7", "${backend.baseUrl}/banners/7.png", 1, "https://example.com/ride-week", "RW"))
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            lateinit var home: HomeFragment
            main.onActivity { home = it.supportFragmentManager.findFragmentById(R.id.container) as HomeFragment }
            // Waits until the banner's adapter has at least one page.
            waitUntil { (home.binding.banner.adapter?.itemCount ?: 0) > 0 }
            main.onActivity {
                val pages = home.binding.banner.viewPager2.getChildAt(0) as RecyclerView
                // Under Robolectric the page list has no size, so it has no view holders until it
                // is measured and laid out. Without this, findViewHolderForAdapterPosition returns
                // null and the !! throws.
                pages.measure(0, 0); pages.layout(0, 0, 1080, 369)
                pages.findViewHolderForAdapterPosition(home.binding.banner.currentItem)!!.itemView.performClick()
                // Only the intent is recorded here; no page is actually started.
                val opened = shadowOf(it).nextStartedActivity
                assertEquals(WebFrameActivitySimple::class.java.name, opened.component!!.className)
                assertEquals("https://example.com/ride-week", (opened.getSerializableExtra("settings") as WebFrameSettings).url)
            }
        }
    }

    @Test
    fun theHomeTabsNetworkBannerGoesAwayWhenTapped() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // the phone loses its network
            val app = ApplicationProvider.getApplicationContext<Application>()
            // A null active network makes the connectivity manager report that nothing is
            // connected.
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
            // Sent by hand so that receivers registered for this action learn of the change.
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            val banner = hasText(app.getString(R.string.the_current_network_is_unstable))
            compose.waitUntil(10_000) { compose.onAllNodes(banner).fetchSemanticsNodes().isNotEmpty() }

            compose.onNode(banner).performClick()

            // The banner text must disappear within 10 s of the tap.
            compose.waitUntil(10_000) { compose.onAllNodes(banner).fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun theRidesTabListsTheRidesByMonth() {
        RideTestKit.goOnline()
        val february = 1_772_000_000_000L // 2026-02-25 UTC
        RideRoutes.addRide(me, "Morning loop", february, RideTestKit.samplesNorth())
        // The second ride is 40 days after the first, so it falls in April while the first is in
        // February. That makes two months, and the list puts the newest first: 4 before 2.
        RideRoutes.addRide(me, "Harbour ride", february + 40 * 86_400_000L, RideTestKit.samplesNorth())
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            main.onActivity { it.findViewById<View>(R.id.item_activity).performClick() }
            var months = emptyList<Pair<Int, List<String>>>()
            var total = ""
            waitUntil {
                main.onActivity { a ->
                    val rides = a.supportFragmentManager.fragments.filterIsInstance<MyActivityListFragment>().firstOrNull()
                    // Each adapter item is a month: it is reduced to (month number, ride titles)
                    // so the whole list compares in one assertion.
                    months = rides?.myActivityAdapter?.data.orEmpty().map { m -> m.monthStatistics.month to m.activities.map { it.title } }
                    total = rides?.headViewBinding?.tvRideDistance?.text?.toString().orEmpty()
                }
                // Polls until both months and the header total are filled in, since they load
                // separately.
                months.size == 2 && total.isNotEmpty()
            }
            assertEquals(listOf(4 to listOf("Harbour ride"), 2 to listOf("Morning loop")), months)
            // the header's total: both rides' 3 km
            assertEquals("6.00", total)
        }
    }

    @Test
    fun aRideDeletedOnTheRidesTabLeavesTheBackendAndItsCachedDetail() {
        RideTestKit.goOnline()
        val february = 1_772_000_000_000L // 2026-02-25 UTC
        RideRoutes.addRide(me, "Morning loop", february, RideTestKit.samplesNorth())
        // Only one day after the first ride, so both rides are in the same month row; this one is
        // the newer.
        val gone = RideRoutes.addRide(me, "Harbour ride", february + 86_400_000L, RideTestKit.samplesNorth())
        val cache = SportsDetailCacheManager()
        // Seeds a cached detail for the ride that will be deleted, so the test can check that
        // deleting also drops it.
        cache.put(SportsDetailViewModel.SUMMARY_CACHE_KEY + gone.rideId, "{}") // its detail was opened before
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            main.onActivity { it.findViewById<View>(R.id.item_activity).performClick() }
            var rides: MyActivityListFragment? = null
            var month: View? = null
            // The rows come from the backend and their layout happens on idle, so this can take
            // long; the limit is 120 s.
            idleUntil(Duration.ofSeconds(120)) {
                main.onActivity { a ->
                    rides = a.supportFragmentManager.fragments.filterIsInstance<MyActivityListFragment>().firstOrNull()
                    // The first month row sits after any header views, so its adapter position is
                    // headerLayoutCount, not 0.
                    month = rides?.binding?.recyclerView?.findViewHolderForAdapterPosition(rides!!.myActivityAdapter.headerLayoutCount)?.itemView
                }
                month != null
            }
            // the month opens on a tap; the newest ride first: a long press asks, OK deletes it
            month!!.findViewById<View>(R.id.tvTime).performClick()
            var row: View? = null
            // Position 0 in the month's inner list is the newest ride, "Harbour ride", the one to
            // delete.
            idleUntil { row = month!!.findViewById<RecyclerView>(R.id.childRecyclerView).findViewHolderForAdapterPosition(0)?.itemView; row != null }
            row!!.performLongClick()
            shownDialogWith(R.id.tvYes)!!.findViewById<View>(R.id.tvYes).performClick()
            // The list is read from the adapter's data, so it passes once the reloaded months hold
            // only the other ride.
            idleUntil(Duration.ofSeconds(120)) { rides!!.myActivityAdapter.data.flatMap { it.activities }.map { it.title } == listOf("Morning loop") }
        }
        // The deletion reached the stub: only the first ride is left among this rider's rides.
        assertEquals(listOf("Morning loop"), RideRoutes.rides.filter { it.userId == me }.map { it.title })
        // The cached detail under the deleted ride's key is gone too.
        assertEquals(null, cache.getString(SportsDetailViewModel.SUMMARY_CACHE_KEY + gone.rideId))
    }

    @Test
    fun aLevelReachedIsCongratulatedOnTheSettingsTab() {
        // 150 is the growth value this test expects to put the rider at level 2.
        ShellRoutes.of(me).growthValue = 150
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            main.onActivity { it.findViewById<View>(R.id.item_more).performClick() }
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("You are now level 2")).fetchSemanticsNodes().isNotEmpty() }
        }
        // The stub recorded level 2 as shown, as well as the screen displaying it.
        assertEquals(2, ShellRoutes.of(me).levelShown)
    }

    @Test
    fun theRiderKeepsOneOfTheAccountsSharingTheirEmailAndMergesTheOther() {
        // A second account with the same e-mail, so two accounts share it: the signed-in one and
        // this one.
        val other = backend.store.register("5550100", "secret-2").apply { email = "rider@example.com" }
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            // (the main screen offers it once it has the rider's location)
            main.onActivity { a -> a.lifecycleScope.launch { MergeAccountDialog(a, Ref.ObjectRef()).show() } }
            var dialog: android.app.Dialog? = null
            // Waits until the dialog is up and its list has laid out both accounts.
            idleUntil { dialog = shownDialogWith(R.id.rvAccountList); (dialog?.findViewById<RecyclerView>(R.id.rvAccountList)?.childCount ?: 0) == 2 }
            val list = dialog!!.findViewById<RecyclerView>(R.id.rvAccountList)
            // The second row is kept as primary; the tip below shows this is 5550100.
            list.getChildAt(1).performClick()
            dialog!!.findViewById<View>(R.id.btnSure).performClick()
            val tip = dialog!!.findViewById<android.widget.TextView>(R.id.tvTipMsg).text.toString()
            // The tip names the kept account and counts the others: 2 accounts minus the kept one
            // gives 1.
            assertEquals("Keep 5550100 as the primary account and merge 1 other accounts into it. From now on, sign in with 5550100.", tip)
            dialog!!.findViewById<View>(R.id.btnConfirm).performClick()
            // The merge removed the signed-in account from the stub.
            idleUntil { backend.store.account(me) == null }
        }
        assertEquals("rider@example.com", other.email)
        // Only the kept account's key is left, and it still holds the shared e-mail.
        assertEquals(listOf("5550100"), backend.store.accounts.keys.toList())
    }

    @Test
    fun zonesChangedOnTheBikeComputerOpenItsHeartRateZonesAndTheNoticeGoes() {
        // the rider changed the zones on the bike computer: it reports its user data as updated
        val device = BikeComputer("iGS630S")
        // Power zones have 7 bounds and heart-rate zones 6; the heart-rate list runs from 100 up
        // to 185, the two values checked at the end.
        val zones = Config.section_data_msg.newBuilder().setFTP(200).addAllPower(listOf(0, 110, 150, 180, 210, 240, 300))
            .addAllHrm(listOf(100, 120, 140, 150, 170, 185))
        // The user data goes into the stub's user config settings as message field 9.
        // setUpdateStatus(1) is what makes it report the data as updated.
        device.settings[Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER_VALUE] = mutableListOf(Pb.message(9, Pb.parse(
            Config.user_data_msg.newBuilder().setAge(30).setHeight(175).setWeight(700).setSex(1).setSectionData(zones).setUpdateStatus(1)
                .build().toByteArray())))
        // Connects the stub bike computer and returns its handler, whose manager and service the
        // test reaches below.
        val handler = connectBikeComputer(device, emptyList())
        lateinit var opened: android.content.Intent
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            handler.manager!!.onDeviceUserInformationChange!!() // the device's notice
            var dialog: android.app.Dialog? = null
            idleUntil { dialog = shownDialogWith(R.id.tvYes); dialog != null }
            dialog!!.findViewById<View>(R.id.tvYes).performClick() // To view
            main.onActivity {
                opened = shadowOf(it).nextStartedActivity
                assertEquals(UserInfoActivity::class.java.name, opened.component!!.className)
                assertTrue("the heart-rate zones page", opened.getBooleanExtra("IS_EDIT_HR_ZONE", false))
            }
            // The service's changed-data value is cleared once the notice is handled; that is what
            // "the notice goes" checks.
            idleUntil { handler.igpService!!.deviceUserDataChangedLiveDate.value == null }
        }
        // the page shows the device's zones (the account's own have a maximum of 190 and a first zone from 95)
        Robolectric.buildActivity(UserInfoActivity::class.java, opened).setup()
        idleUntil { compose.onAllNodes(hasText("185")).fetchSemanticsNodes().isNotEmpty() }
        // 100 is the first heart-rate bound from the device, so the page shows the device's zones,
        // not the account's.
        compose.onNode(hasText("100")).assertExists()
    }
}
