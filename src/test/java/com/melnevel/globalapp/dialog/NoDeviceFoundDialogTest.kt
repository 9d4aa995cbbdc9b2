/*
 * Shows NoDeviceFoundDialog on a bare FragmentActivity with a signed-in user, clicks its
 * detailed-reason row and backgrounds the activity. It then waits for the dialog's fragment to be
 * gone. BackendStub is reset before each test and the session is forgotten after it.
 */
package com.melnevel.globalapp.dialog

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.R
import com.melnevel.globalapp.UserActions.forgetSession
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.signInAs
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The dialog shown when a device to reconnect is not found: its detailed-reason row opens the help page and closes it. */
@RunWith(RobolectricTestRunner::class)
class NoDeviceFoundDialogTest {
    private val backend = BackendStub.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = BackendStub.reset()

    @After
    fun tearDown() = forgetSession()

    @Test
    fun theDialogClosesWhenTheHelpPageArrivesAfterTheAppWentToTheBackground() {
        signInAs("rider@example.com", "secret-1")
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NoDeviceFoundDialog.newInstance(false).show(screen.get().supportFragmentManager, "noDevice")
        // Waits for the dialog's view to exist so its Compose content can be clicked.
        idleUntil { screen.get().supportFragmentManager.findFragmentByTag("noDevice")?.view != null }
        // the backend answers only once the user has sent the app to the background
        synchronized(backend.requests) {
            // The click and pause().stop() both run while this thread holds the lock on
            // backend.requests, so the activity is stopped before the lock is released.
            compose.onNodeWithText(app.getString(R.string.view_detailed_reason)).performClick()
            screen.pause().stop()
        }
        // The dialog must still close when the page arrives while the activity is stopped.
        idleUntil { screen.get().supportFragmentManager.findFragmentByTag("noDevice") == null }
    }
}
