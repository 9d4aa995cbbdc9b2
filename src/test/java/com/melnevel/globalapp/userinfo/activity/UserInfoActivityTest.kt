/*
 * Drives UserInfoActivity under Robolectric against BackendStub and a BikeComputer double. Each
 * test signs in, seeds profile or zone data in the backend, builds the screen and acts through
 * taps and the dialogs they open. It then polls with waitUntil for results that arrive after the
 * triggering call has returned. BackendStub, UserIdentity, the session and the static
 * MelnevelApp.igpDeviceService are shared across tests, so setUp resets the first two and tearDown
 * clears the last two. The backend is started when each test instance is built, before setUp runs.
 */
package com.melnevel.globalapp.userinfo.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.ProfileRoutes
import com.melnevel.backendstub.StartRoutes
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.connectedManager
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.UserActions.dialogWith
import com.melnevel.globalapp.UserActions.signedIn
import com.melnevel.globalapp.UserActions.tap
import com.melnevel.globalapp.UserActions.waitUntil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.UserActions.forgetSession
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.scan.bean.ScannedDevice
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile screen saves an edit to the backend and sends the user data with the zones to the bike computer;
 * the monthly goal set there is shown again when the profile is reopened.
 */
@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {
    /**
     * Kept so the tests can read its store and check what the screen actually saved, not only what
     * it shows.
     */
    private val backend = BackendStub.start()
    /**
     * Its settings map, keyed by config service type, holds what the app sent to it; the first
     * test parses the user-data entry from there.
     */
    private val device = BikeComputer("iGS630S")

    @Before
    fun setUp() {
        // Clears profiles and zones written by an earlier test before this one signs in and seeds
        // its own.
        BackendStub.reset()
        UserIdentity().clear()
    }

    @After
    fun tearDown() {
        // The service is static, so without this a device connected in one test would still be
        // reachable from the next test's screen.
        MelnevelApp.igpDeviceService = null
        forgetSession()
    }

    /** The device service with the bike computer connected, as after pairing. */
    private fun connectBikeComputer() {
        // A real IGPDeviceService created through Robolectric, given one handler whose manager is
        // already connected to the device at generation 4; the first test calls this before
        // building the screen.
        val service = Robolectric.buildService(IGPDeviceService::class.java).create().get()
        val handler = DeviceBleManagerHandler(connectedManager(device, generation = 4))
        handler.deviceInfo = ScannedDevice(deviceName = device.name, generation = 4, address = "C0:FF:EE:00:00:01")
        service.addBleManagerHandlerToList(handler)
        // Set last, after the handler is in the list, so anything reading the service sees the
        // connected device.
        MelnevelApp.igpDeviceService = service
    }

    @Test
    fun nicknameEditIsStoredAndTheUserDataWithItsZonesReachTheBikeComputer() {
        val userId = signedIn()
        StartRoutes.profileOf(userId).apply {
            // Height 180 and weight 72.0 seeded here reappear in the message sent to the device,
            // the weight as 720.
            addProperty("birthDate", "1990-06-15 00:00:00"); addProperty("height", 180); addProperty("weight", 72.0)
        }
        connectBikeComputer()

        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        val nickname = screen.findViewById<TextView>(R.id.tvNickname)
        waitUntil { nickname.text.isNotEmpty() } // the profile and zones came from the backend
        screen.tap(R.id.rlNickname)
        // dialogWith finds the open dialog holding the given view id; the edit is then confirmed
        // through that dialog's own button.
        val dialog = dialogWith(R.id.etValue)
        dialog.findViewById<TextView>(R.id.etValue).text = "Climber"
        dialog.findViewById<TextView>(R.id.tvYes).performClick()

        // Checks the backend copy of the profile first, so the save is proven before the device
        // send is awaited.
        waitUntil { StartRoutes.profileOf(userId).get("nickName").asString == "Climber" }
        val userType = Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER_VALUE
        waitUntil { device.settings[userType] != null }
        // single() fails the test if the device got zero or several user-data messages; the one
        // entry's bytes are parsed as Config.user_data_msg.
        val sent = Config.user_data_msg.parseFrom(device.settings.getValue(userType).single().bytes)
        assertEquals(180, sent.height)
        // The weight travels in tenths: 72.0 becomes 720.
        assertEquals(720, sent.weight)
        val zones = backend.store.intervalInfos.getValue(userId)
        val heartRate = zones.getAsJsonArray("heartRate").map { it.asJsonObject }
        // the zones' lower bounds, closed by the maximum heart rate
        val mhr = zones.getAsJsonObject("member").get("mhr").asInt
        // Heart-rate zones go as their start values with the maximum heart rate appended, e.g.
        // starts 0, 120, 140 and mhr 190 give 0, 120, 140, 190; power zones go as their starts
        // alone.
        assertEquals(heartRate.map { it.get("start").asInt } + mhr, sent.sectionData.hrmList)
        assertEquals(zones.getAsJsonArray("power").map { it.asJsonObject.get("start").asInt }, sent.sectionData.powerList)
        assertEquals("Climber", screen.findViewById<TextView>(R.id.tvNickname).text.toString())
    }

    @Test
    fun monthlyGoalIsShownWhenTheProfileIsReopened() {
        val userId = signedIn()
        ProfileRoutes.intervalInfoOf(userId).getAsJsonArray("cad").remove(5) // five cadence zones, the last one 90-100
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        waitUntil { screen.findViewById<TextView>(R.id.tvNickname).text.isNotEmpty() }
        screen.tap(R.id.rlWorkoutTarget)
        val dialog = dialogWith(R.id.et_goal)
        dialog.findViewById<TextView>(R.id.et_goal).text = "640"
        dialog.findViewById<TextView>(R.id.btn_ok).performClick()
        // The goal typed as the text 640 must reach the backend's member object as monthAims
        // 640.0.
        waitUntil { backend.store.intervalInfos[userId]?.getAsJsonObject("member")?.get("monthAims")?.asDouble == 640.0 }
        // the save keeps the five cadence zones; the app adds a sixth from 100 up
        val cad = { backend.store.intervalInfos.getValue(userId).getAsJsonArray("cad").map { it.asJsonObject.get("start").asInt } }
        waitUntil { cad().size == 6 }
        // 0, 60, 70, 80 and 90 are the five kept starts; 100 is the added one.
        assertEquals(listOf(0, 60, 70, 80, 90, 100), cad())

        // A fresh activity instance, so the goal shown comes from loading the profile again, not
        // from the first screen's state.
        val reopened = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        val goal = reopened.findViewById<TextView>(R.id.tvWorkoutTarget)
        waitUntil { goal.text.isNotEmpty() }
        // The goal is shown with a km unit and no space: 640 gives 640km.
        assertEquals("640km", goal.text.toString())
    }

    @Test
    fun anAvatarCanBeChosenAfterTheScreenIsRecreated() {
        signedIn()
        // The controller is kept, not just the activity, so the screen can be recreated; get()
        // then returns the new instance.
        val controller = Robolectric.buildActivity(UserInfoActivity::class.java).setup()
        waitUntil { controller.get().findViewById<TextView>(R.id.tvNickname).text.isNotEmpty() }
        controller.get().tap(R.id.rlAvatar)
        dialogWith(R.id.tvAvatarLibrary).findViewById<View>(R.id.tvAvatarLibrary).performClick()
        // The avatar library's start request, taken before recreation so its request code can be
        // replayed.
        val library = shadowOf(controller.get()).nextStartedActivityForResult
        controller.recreate() // e.g. rotated while the avatar library is open
        val chosen = Intent().putExtra("AvatarUrl", "${BackendStub.baseUrl}/avatars/system-1.png")
        // Result code 200 with an AvatarUrl extra is delivered to the recreated screen's registry
        // under the old request code; the test makes no assertion, so it passes when this delivery
        // does not throw.
        controller.get().activityResultRegistry.dispatchResult(library.requestCode, 200, chosen)
    }
}
