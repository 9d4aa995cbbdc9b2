/*
 * Adds a bike on the add-bike screen and checks it in the stub and on the equipment list. After
 * the screen has requested the size list, each picker row is opened and its first offer confirmed,
 * in the order brand, type, model. The bike stored for the signed-in user is then read back field
 * by field, and the list screen is checked for the model and a count of one.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.UserActions.signedIn
import com.melnevel.globalapp.UserActions.forgetSession
import com.melnevel.globalapp.core.UserIdentity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A bike added on the add-bike screen is saved to the account and listed under my equipment. */
@RunWith(RobolectricTestRunner::class)
class AddOrEditBikeActivityTest {
    private val backend = BackendStub.start()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        BackendStub.reset()
        // Clears the locally kept identity so that no member from an earlier test is still present
        // before signedIn runs.
        UserIdentity().clear()
    }

    @After
    fun tearDown() = forgetSession()

    /** Opens the picker of a row and confirms what it offers first. */
    private fun pickFirst(rowHint: String) {
        compose.onNodeWithText(rowHint).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Sure")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sure").performClick()
        // The row's hint text goes away once a value is applied, which marks the pick as done.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(rowHint)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun anAddedBikeIsStoredAndListed() {
        val userId = signedIn()
        ActivityScenario.launch(AddOrEditBikeActivity::class.java).use {
            // Waits for the screen's request for the size list before touching any picker.
            compose.waitUntil(10_000) { backend.requests.any { it.path.endsWith("GetEquipmentSizeList") } }
            pickFirst("Select bike brand")
            pickFirst("Select bike type")
            pickFirst("Select bike model")
            compose.onNodeWithText("Save").performClick()
            compose.waitUntil(10_000) { backend.store.equipment[userId].orEmpty().isNotEmpty() }
        }
        // getValue fails if nothing was stored for this user, and single() fails if more than one
        // bike was stored.
        val bike = backend.store.equipment.getValue(userId).single()
        // These values are the first offers for brand, model and type, as picked above.
        assertEquals("Giant", bike.get("equipmentBrand").asString)
        assertEquals("TCR Advanced", bike.get("equipmentName").asString)
        assertEquals("Road", bike.get("typeName").asString)

        ActivityScenario.launch(MyEquipmentActivity::class.java).use {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("TCR Advanced")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Bike(1)").assertExists()
        }
    }
}
