package com.melnevel.globalapp.grouptrack

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.GroupTrackRoutes
import com.melnevel.blelib.bean.DeviceInformation.FunctionType
import com.melnevel.devicestub.BikeComputer
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.connectBikeComputer
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.signInAs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * A group track link opens the main screen, which joins the group and shows it on the group track screen; the
 * title bar's disband, once confirmed, leaves the group.
 */
@RunWith(RobolectricTestRunner::class)
class GroupTrackActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStub.start()
    private val device = BikeComputer("iGS630S")

    @Test
    fun theGroupLinkJoinsTheGroupAndShowsItAndDisbandLeavesIt() {
        val leader = backend.store.register("leader@example.com", "secret-2").userId
        val groupId = GroupTrackRoutes.create(leader, "Sunday loop", 31.23, 121.47, 2)
        val rider = signInAs("rider@example.com", "secret-1")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.melnevel.globalapp.firebaseinitprovider")
        // the bike computer is recording a ride and has a fix
        device.rideStartTime = 1_102_003_004
        device.position = 31.25 to 121.5
        connectBikeComputer(device, listOf(FunctionType.GROUP_TRACK_MODULE))

        val link = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("groupID", groupId)
        ActivityScenario.launch<MainActivity>(link).use { main ->
            idleUntil(Duration.ofSeconds(30)) { GroupTrackRoutes.groups.getValue(groupId).members.containsKey(rider) }
            val joined = GroupTrackRoutes.groups.getValue(groupId).members.getValue(rider)
            assertEquals(31.25, joined.get("lat").asDouble, 1e-9)
            assertEquals(121.5, joined.get("lng").asDouble, 1e-9)
            // the main screen opens the group track screen
            var opened = false
            idleUntil { main.onActivity { opened = opened || shadowOf(it).nextStartedActivity?.component?.className == GroupTrackActivity::class.java.name }; opened }
        }

        // the group track screen shows the group (its header reads the id and name) and its members
        ActivityScenario.launch(GroupTrackActivity::class.java).use { screen ->
            var group: com.melnevel.globalapp.core.GroupTrackTeamBean? = null
            idleUntil { screen.onActivity { group = it.viewModel.currBleManagerHandler?.groupTrackInformation }; group?.teamTraceId == groupId }
            assertEquals("Sunday loop", group!!.teamTraceName)
            assertEquals(listOf(leader to false, rider to true), group!!.teamTraceMemberLocationList.map { it.memberId to it.isOneself }.sortedBy { it.first })

            // disband asks first; confirmed, the rider leaves the group and the app forgets it
            compose.onNodeWithText("解散").performClick()
            compose.onNodeWithText("Confirm").performClick()
            idleUntil { !GroupTrackRoutes.groups.getValue(groupId).members.containsKey(rider) }
            assertEquals("", LocalCacheManager.getInstance().groupID)
        }
    }

    @Test
    fun aGroupTheServerRefusesShowsTheServersMessage() {
        // a name of blanks is refused by the server
        openTheCreateDialog().use {
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("   ")
            compose.onNodeWithText("Sure").performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() == "teamTraceName is required" }
        }
    }

    @Test
    fun aGroupCreatedWithoutConnectionShowsTheNetworkMessage() {
        // the connection is lost before the group is sent
        openTheCreateDialog().use {
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("Sunday loop")
            backend.store.unreachable = true
            try {
                compose.onNodeWithText("Sure").performClick()
                idleUntil { ShadowToast.getTextOfLatestToast() == "The network is unstable" }
            } finally {
                backend.store.unreachable = false
            }
        }
    }

    /** Signed in and riding with a fix, the laboratory's group track opens the create dialog. */
    private fun openTheCreateDialog(): ActivityScenario<MainActivity> {
        signInAs("rider@example.com", "secret-1")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.melnevel.globalapp.firebaseinitprovider")
        // riding, with a fix
        device.rideStartTime = 1_102_003_004
        device.position = 31.25 to 121.5
        connectBikeComputer(device, listOf(FunctionType.GROUP_TRACK_MODULE))
        return ActivityScenario.launch(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra(MainActivity.INTENT_EXTRA_GROUP_TRACK, true))
    }
}
