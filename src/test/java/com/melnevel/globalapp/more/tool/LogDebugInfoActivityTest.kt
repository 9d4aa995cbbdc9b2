/*
 * Types a note into the log debugging screen, uploads it and checks the single record the backend
 * stub keeps. That record must carry the signed-in user's id, the typed words unchanged and the
 * phone type.
 */
package com.melnevel.globalapp.more.tool

import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.UserActions.signedIn
import com.melnevel.globalapp.UserActions.tap
import com.melnevel.globalapp.UserActions.type
import com.melnevel.globalapp.UserActions.waitUntil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.UserActions.forgetSession
import com.melnevel.globalapp.core.UserIdentity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The log debugging screen sends the phone's details and the user's words when no device is connected. */
@RunWith(RobolectricTestRunner::class)
class LogDebugInfoActivityTest {
    private val backend = BackendStub.start()

    @Before
    fun setUp() {
        // Each test starts from an empty stub and a cleared local identity, so the one record
        // checked can only come from this tap.
        BackendStub.reset()
        UserIdentity().clear()
    }

    @After
    fun tearDown() = forgetSession()

    @Test
    fun theDebugInfoWithTheUsersWordsIsUploaded() {
        val userId = signedIn()
        val screen = Robolectric.buildActivity(LogDebugInfoActivity::class.java).setup().get()
        screen.type(R.id.etWords, "Sync stops at 80 %")
        screen.tap(R.id.btnUploadLog)

        // Waits for the stub to hold a record; single() then also fails if the one tap stored two.
        waitUntil { backend.store.debugLogs.isNotEmpty() }
        val log = backend.store.debugLogs.single()
        assertEquals(userId, log.get("userId").asInt)
        assertEquals("Sync stops at 80 %", log.get("message").asString)
        // The platform goes as the fixed text "Android".
        assertEquals("Android", log.get("mobileType").asString)
    }
}
