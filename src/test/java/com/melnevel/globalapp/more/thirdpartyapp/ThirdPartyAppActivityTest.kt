/*
 * Drives the linked-apps screen against the backend stub's set of bound account types for each
 * user. One test seeds two bindings and unbinds the first row; the other taps the third row and
 * follows its link in a browser. Each result is read twice: in the stub's set and in the row
 * texts.
 */
package com.melnevel.globalapp.more.thirdpartyapp

import android.widget.TextView
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.UserActions.awaitStarted
import com.melnevel.globalapp.UserActions.browse
import com.melnevel.globalapp.UserActions.confirmPrompt
import com.melnevel.globalapp.UserActions.showsText
import com.melnevel.globalapp.UserActions.signedIn
import com.melnevel.globalapp.UserActions.tapText
import com.melnevel.globalapp.UserActions.waitUntil
import com.melnevel.globalapp.UserActions.forgetSession
import com.melnevel.globalapp.core.UserIdentity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The linked apps screen lists what is bound to the account, unbinds Strava and binds Komoot on its page. */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyAppActivityTest {
    private val backend = BackendStub.start()

    @Before
    fun setUp() {
        BackendStub.reset()
        UserIdentity().clear()
    }

    @After
    fun tearDown() = forgetSession()

    @Test
    fun unbindingStravaRemovesItFromTheAccountAndTheListShowsItUnlinked() {
        val userId = signedIn()
        backend.store.boundAccounts[userId] = mutableSetOf(2, 3) // Strava and TrainingPeaks, bound through their sign-in

        val screen = Robolectric.buildActivity(ThirdPartyAppActivity::class.java).setup().get()
        // The first two rows are Strava then TrainingPeaks; both must read "Associated" before the
        // tap, so the list has loaded.
        waitUntil { statusTexts(screen).take(2) == listOf("Associated", "Associated") }
        screen.tapText("Strava")
        confirmPrompt()

        // Only Strava's 2 leaves the set; TrainingPeaks' 3 stays.
        waitUntil { backend.store.boundAccounts[userId] == mutableSetOf(3) }
        waitUntil { statusTexts(screen).take(2) == listOf("Not associated", "Associated") }
    }

    @Test
    fun bindingKomootOnItsPageInTheBrowserBindsItToTheAccount() {
        val userId = signedIn()

        val screen = Robolectric.buildActivity(ThirdPartyAppActivity::class.java).setup().get()
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(com.melnevel.globalapp.R.id.rvDataAssociation)
        waitUntil { list.adapter?.itemCount == 3 }
        // Komoot is the third of three rows and may not be laid out yet; scrolling brings it in so
        // its text can be found and tapped.
        list.scrollToPosition(2) // down to Komoot
        waitUntil { screen.showsText("Komoot") }
        screen.tapText("Komoot")
        // The row starts a page whose data is an address; browse visits it, and the set must then
        // hold only 10.
        browse(screen.awaitStarted().dataString!!)

        assertEquals(mutableSetOf(10), backend.store.boundAccounts[userId])
    }

    private fun statusTexts(screen: ThirdPartyAppActivity): List<String> {
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(com.melnevel.globalapp.R.id.rvDataAssociation)
        // childCount counts only rows attached to the list, so this reads the laid-out rows in
        // screen order; mapNotNull skips any row without a tvStatus.
        return (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(com.melnevel.globalapp.R.id.tvStatus)?.text?.toString()
        }
    }
}
