/*
 * Covers the create-club form end to end against the backend stub. fillForm drives the Compose
 * fields, a native popup and two Flutter pages, injecting each Flutter page's result as a
 * FlutterBoost event. The success test reads the stored club from the stub, opens its team page
 * and decodes the share poster's QR bitmap with ZXing to compare the link. The two refusal tests
 * assert the toast text and that the stub saw no request on the matching path, showing that
 * validation runs before any network call. Text fields are found by their hint or, where the hint
 * sits beside the field, by being the next empty one.
 */
package com.melnevel.globalapp.features.club2.createclub

import android.app.Application
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.melnevel.globalapp.R
import com.idlefish.flutterboost.FlutterBoost
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.ClubRoutes
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.features.club2.clubteamdetail.ClubTeamDetailActivity
import com.melnevel.globalapp.signInAs
import com.melnevel.globalapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Creating a club from the create-club screen; the club team page shows what the backend holds. */
@RunWith(RobolectricTestRunner::class)
class CreateClubActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The stub is started when the test instance is built; setUp resets its store before each
     * test.
     */
    private val backend = BackendStub.start()

    @Before
    fun setUp() {
        BackendStub.reset()
        UserIdentity().clear()
        BaseViewModel.networkStatus.value = NetworkStatus.Connected
    }

    /**
     * Matches a text field that has a descendant showing the hint; the unmerged tree keeps the
     * hint as a separate node the matcher can see.
     */
    private fun field(hint: String) = compose.onNode(hasSetTextAction() and hasAnyDescendant(hasText(hint)), useUnmergedTree = true)

    /**
     * The first text field whose editable text is empty; once it is filled, the next call moves on
     * to the following empty field.
     */
    private fun nextEmptyField() = compose.onAllNodes(
        hasSetTextAction() and SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("")),
        useUnmergedTree = true,
    )[0]

    /**
     * Depth-first search of a view tree for a TextView showing exactly text. A leaf that is not a
     * ViewGroup throws on the cast, and runCatching turns that into null so the search moves on to
     * the next child; firstNotNullOf throws when no child holds the text.
     */
    private fun textIn(view: View, text: String): View =
        if (view is TextView && view.text == text) view
        else (view as ViewGroup).children.firstNotNullOf { runCatching { textIn(it, text) }.getOrNull() }

    private fun signedInCaptain(): Int {
        // Besides signing the captain in, this seeds the data the form looks up for that user.
        val userId = signInAs("captain@example.com", "secret-1")
        // Seeds a real-name record for the captain.
        ClubRoutes.realNames[userId] = JsonObject().apply { addProperty("name", "Li Lei"); addProperty("number", "110101199001011234") }
        // Seeds one badge in the badge library; its ossId is what the stored club's headImg must
        // equal.
        ClubRoutes.badges.add(JsonObject().apply { addProperty("systemAvatarUrl", "${backend.baseUrl}/badge/1.png"); addProperty("ossId", "badge-1.png") })
        return userId
    }

    /** Fills the form as a captain does; the club type and city come back from their Flutter pages. */
    private fun fillForm(name: String) {
        compose.onNodeWithText("车队头像").performClick()
        compose.onNodeWithText("队徽库").performClick()
        // The badge library loads from the stub, so the test waits up to ten seconds for badges to
        // appear.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("club badge").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription("club badge")[0].performClick()
        compose.onNodeWithText("Confirm").performClick()
        // When no badge is left in the tree, the library has closed and the next field can be
        // touched.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("club badge").fetchSemanticsNodes().isEmpty() }

        field("请输入车队名称").performTextInput(name)
        field("请输入车队介绍").performTextInput("Weekend rides around the lake")
        // performSemanticsAction with OnClick runs the node's click action directly; this selector
        // opens a native popup window rather than Compose content.
        compose.onNodeWithText("个人").performSemanticsAction(SemanticsActions.OnClick)
        // The popup is a platform view, so its option is found by text in the latest popup
        // window's content; choosing 车店车队 is what the success test later sees as type 2.
        textIn(shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView, "车店车队").performClick()
        compose.onNodeWithText("请上传认证资料").performClick()
        // The upload opens a Flutter page; the test sends the event that page sends back, carrying
        // the uploaded file's ossName.
        FlutterBoost.instance().sendEventToNative("native_club_team_edit_event", mapOf("ossName" to "licence.png"))
        compose.onNodeWithText("请选择所在省份/城市").performClick()
        // The city comes back the same way, as a JSON string under cityInfo; its city is what the
        // stored club must hold.
        FlutterBoost.instance().sendEventToNative(
            "native_club_team_edit_event",
            mapOf("cityInfo" to """{"province":"Zhejiang","city":"Hangzhou","provinceCode":33,"cityCode":3301}"""),
        )
        // The captain's fields draw their hint beside the text field: they are the next empty ones, in order
        nextEmptyField().performTextInput("Li Lei")
        nextEmptyField().performTextInput("13800000000")
        // Asks for a code for this phone; the stub records the code it issued, and the test types
        // that code in below.
        compose.onNodeWithText("Get code").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil { backend.store.verificationCodes["13800000000"] != null }
        field("请输入验证码").performTextInput(backend.store.verificationCodes["13800000000"]!!)
        // Ticks the agreement.
        compose.onNodeWithContentDescription("check icon").performClick()
    }

    @Test
    fun aCreatedClubIsTheOneTheBackendHoldsAndTheTeamPageShows() {
        signedInCaptain()
        val scenario = ActivityScenario.launch(CreateClubActivity::class.java)
        fillForm("Lake Riders")
        // Submits the form.
        compose.onNodeWithText("立即入驻").performSemanticsAction(SemanticsActions.OnClick)

        // The test waits for the create screen to be destroyed before it reads the stub.
        waitUntil { scenario.state == Lifecycle.State.DESTROYED }
        // single() also asserts that exactly one club was created.
        val club = ClubRoutes.clubs.values.single()
        assertEquals("Lake Riders", club.get("name").asString)
        assertEquals(2, club.get("type").asInt)
        assertEquals("badge-1.png", club.get("headImg").asString)
        assertEquals("Hangzhou", club.get("city").asString)
        assertEquals("licence.png", club.get("file").asString)

        // The id the stub assigned; the team page and the share link both use it.
        val id = club.get("rideTeamId").asLong
        val team = ActivityScenario.launch<ClubTeamDetailActivity>(
            Intent(ApplicationProvider.getApplicationContext(), ClubTeamDetailActivity::class.java).putExtra("extra_id", id)
        )
        // The page's own texts (the create screen's fields may still be in the test's compose roots)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Lake Riders") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Weekend rides around the lake") and !hasSetTextAction()).assertExists()

        // The share poster's QR code holds the club's share link
        compose.onNodeWithText("分享车队").performSemanticsAction(SemanticsActions.OnClick)
        var poster: ImageView? = null
        waitUntil {
            // The poster sits in the fragment tagged ClubTeamDetailFragment; its QR view counts as
            // ready once it holds a bitmap drawable.
            team.onActivity { poster = it.supportFragmentManager.findFragmentByTag("ClubTeamDetailFragment")?.view?.findViewById(R.id.qrIcon) }
            poster?.drawable is BitmapDrawable
        }
        val qr = (poster!!.drawable as BitmapDrawable).bitmap
        // ARGB pixels copied row by row with a stride equal to the width, the layout
        // RGBLuminanceSource reads.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // PURE_BARCODE tells ZXing the image holds only the code, with nothing around it.
        val link = QRCodeReader().decode(
            BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true),
        ).text
        // The link carries the club id and the km mileage type.
        assertEquals("${backend.baseUrl}/share/club?id=$id&mileageType=km", link)
    }

    @Test
    fun aOneCharacterNameIsRefusedBeforeAnyRequest() {
        signedInCaptain()
        val scenario = ActivityScenario.launch(CreateClubActivity::class.java)
        // A one-character name with every other field valid, so the name rule alone decides the
        // outcome.
        fillForm("L")
        compose.onNodeWithText("立即入驻").performSemanticsAction(SemanticsActions.OnClick)

        assertEquals("输入无效，车队名称数字控制在2~14字内", ShadowToast.getTextOfLatestToast())
        // The screen stays resumed because nothing was submitted.
        assertEquals(Lifecycle.State.RESUMED, scenario.state)
        // No apply request reached the stub.
        assertNull(backend.requests.firstOrNull { it.path == "/service/sportg/club/rideTeams/apply" })
    }

    @Test
    fun aPhoneCodeIsOnlyAskedForAnElevenDigitNumber() {
        signedInCaptain()
        ActivityScenario.launch(CreateClubActivity::class.java)
        // Waits for the form to render before typing.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Get code")).fetchSemanticsNodes().isNotEmpty() }
        field("请输入车队名称").performTextInput("Lake Riders")
        field("请输入车队介绍").performTextInput("Weekend rides")
        nextEmptyField().performTextInput("Li Lei")
        // Ten digits, one short of eleven.
        nextEmptyField().performTextInput("1380000000")
        compose.onNodeWithText("Get code").performSemanticsAction(SemanticsActions.OnClick)

        assertEquals("Please enter a correct phone number", ShadowToast.getTextOfLatestToast())
        // No code request reached the stub.
        assertNull(backend.requests.firstOrNull { it.path == "/service/sportg/club/verifyCodes/send" })
    }
}
