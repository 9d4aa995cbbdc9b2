/*
 * Checks SosCommunicationActivity. A watch is connected, contacts permission is granted and
 * PickedContactProvider is registered, then the add control starts a pick intent whose result is
 * fed back by hand. The test waits for the picked name on screen, then parses the watch's
 * SOSContacts setting as an emergency-contacts message and checks the one contact it holds.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.globalapp.idleUntil
import com.melnevel.devicestub.Pb
import com.melnevel.devicestub.Watch
import com.melnevel.globalapp.creeksdk.proto.Contactssos
import com.melnevel.globalapp.devicemodule.mydevice.DeviceScreensFixture
import com.melnevel.globalapp.devicemodule.mydevice.PickedContactProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An emergency contact picked from the phone book is written to the watch and listed. */
@RunWith(RobolectricTestRunner::class)
class SosCommunicationActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val watch = Watch()

    @Before
    fun setUp() {
        DeviceScreensFixture.signIn()
        DeviceScreensFixture.connectWatch(DeviceScreensFixture.deviceService(), watch)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Registered under the contacts authority, so the URI returned by the picker resolves to
        // this provider.
        Robolectric.buildContentProvider(PickedContactProvider::class.java).create("com.android.contacts")
    }

    /**
     * Matches on part of a node's text, so short pieces can be found inside longer labels.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aContactPickedFromThePhoneBookIsWrittenToTheWatch() {
        val scenario = ActivityScenario.launch(SosCommunicationActivity::class.java)
        // The screen is taken as loaded once a text containing "(0/" is shown.
        idleUntil(Duration.ofSeconds(20)) { shown("(0/") }

        compose.onNode(hasContentDescription("")).performClick()
        scenario.onActivity { activity ->
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, picker.intent.action)
            // Robolectric does not run the picker, so its result is delivered directly, pointing
            // at the provider's first data row.
            shadowOf(activity).receiveResult(
                picker.intent, Activity.RESULT_OK,
                Intent().setData(Uri.parse("content://com.android.contacts/data/1"))
            )
        }

        idleUntil(Duration.ofSeconds(30)) { shown(PickedContactProvider.NAME) }
        // The watch's stored fields are written back to bytes with Pb.write and then parsed as the
        // contacts message.
        val stored = Contactssos.protocol_emergency_contacts_operate.parseFrom(Pb.write(watch.settings.getValue("SOSContacts")))
        // single() also checks that no second contact was written.
        val contact = stored.contactsItemList.single()
        assertEquals(PickedContactProvider.NAME, contact.contactName.toStringUtf8())
        assertEquals("13800138000", contact.phoneNumber.toStringUtf8())
    }
}
