/*
 * Exercises sign-up, sign-in and the token lifecycle through the app's NewApiService against the
 * backend stub, checking both the responses and the requests the stub recorded. Before each test
 * the stub and the stored UserIdentity are reset, and this instance is registered on the default
 * EventBus so that TokenExpiredBean posts land in expiredEvents. tearDown unregisters it. Each
 * test builds its state in order: signUp creates an account with the code the stub issued, and
 * signIn stores the tokens and user id. The stub's store is then changed to expire or revoke
 * tokens before the call under test.
 */
package com.melnevel.globalapp.core

import com.google.gson.Gson
import com.melnevel.backendstub.BackendStub
import com.melnevel.globalapp.bean.eventbus.TokenExpiredBean
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign-in and the session rules every backend call rests on, through NewApiService, its interceptors and
 * TokenAuthenticator as the app builds them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class NewApiServiceTest {
    private val backend = BackendStub.start()
    /**
     * Collects every TokenExpiredBean posted while this instance is registered. The refresh tests
     * expect it to stay empty or to hold exactly one event.
     */
    private val expiredEvents = mutableListOf<TokenExpiredBean>()

    @Subscribe
    fun onEvent(event: TokenExpiredBean) {
        expiredEvents.add(event)
    }

    @Before
    fun setUp() {
        BackendStub.reset()
        // Clearing the stored identity keeps one test's tokens from authorizing, or being
        // refreshed, in the next.
        UserIdentity().clear()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    /** Registration as RegisterActivity does it: a code sent to the address, then the account. */
    private fun signUp(email: String, password: String): UserInformation = runBlocking {
        val api = NewApiService.getInstance()
        assertTrue(api.sendVerificationCode(UserVerifyRequestBean(0, email)).isSuccessful)
        // The code is read straight from the stub's store. A code that doesn't match makes
        // register answer 403, as the last test shows.
        val code = backend.store.verificationCodes[email]!!
        api.register(RegisterRequestBean(email, password, code)).body()!!.data
    }

    /** Sign-in as LoginViewModel and LoginSubmitHandler do it: the password grant, then the stored tokens. */
    private fun signIn(email: String, password: String, userId: Int) {
        val auth = NewApiService.getInstance().getOAuthToken(
            mapOf(
                "grant_type" to "password", "username" to email, "password" to password,
                "scope" to "openid offline_access mobile.api user.api device.api activity.api IdentityServerApi",
                "client_id" to "YOUR_CLIENT_ID", "client_secret" to "YOUR_CLIENT_SECRET"
            )
        ).execute().body()!!
        UserIdentity().apply {
            // The stored access token is the token type and token joined by a space. The first
            // test expects the Authorization header to equal this whole string.
            accessToken = auth.token_type + " " + auth.access_token
            refreshToken = auth.refresh_token
            setUserId(userId)
        }
    }

    private fun userInfoRequests() = backend.requests.filter { it.path == "/service/mobile/api/user/userinfo" }

    @Test
    fun requestCarriesTheTokenThatSignInReturned() {
        val registered = signUp("rider@example.com", "secret-1")
        signIn("rider@example.com", "secret-1", registered.memberId)

        val info = runBlocking { NewApiService.getInstance().getUserInformation() }

        assertEquals(200, info.code())
        assertEquals(registered.memberId, info.body()!!.data.memberId)
        assertEquals("rider@example.com", info.body()!!.data.email)
        assertEquals(UserIdentity().accessToken, userInfoRequests().single().header("Authorization"))
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheRequestRepeated() {
        val registered = signUp("rider@example.com", "secret-1")
        signIn("rider@example.com", "secret-1", registered.memberId)
        val firstToken = UserIdentity().accessToken
        backend.store.expireAccessTokens()

        val info = runBlocking { NewApiService.getInstance().getUserInformation() }

        assertEquals(200, info.code())
        assertEquals(registered.memberId, info.body()!!.data.memberId)
        // Refreshes are counted as token-endpoint requests whose form body carries refresh_token.
        // Exactly one shows that the retried call did not trigger a second refresh.
        val refreshes = backend.requests.filter { it.path == "/service/auth/connect/token" && "refresh_token" in it.body }
        assertEquals(1, refreshes.size)
        val newToken = UserIdentity().accessToken
        assertNotEquals(firstToken, newToken)
        // The userinfo call is sent twice: first with the expired token, then repeated with the
        // refreshed one.
        assertEquals(listOf(firstToken, newToken), userInfoRequests().map { it.header("Authorization") })
        assertTrue(expiredEvents.isEmpty())
    }

    @Test
    fun refusedRefreshPostsTheTokenExpiredEvent() {
        val registered = signUp("rider@example.com", "secret-1")
        signIn("rider@example.com", "secret-1", registered.memberId)
        backend.store.expireAccessTokens()
        backend.store.revokeRefreshTokens()

        val info = runBlocking { NewApiService.getInstance().getUserInformation() }

        assertFalse(info.isSuccessful)
        assertEquals(401, info.code())
        // The caller sees the original 401, while the posted event carries errorCode 400.
        assertEquals(listOf(400), expiredEvents.map { it.errorCode })
    }

    @Test
    fun errorEnvelopeReachesTheCallerAsTheServerMessage() = runBlocking {
        val api = NewApiService.getInstance()
        api.sendVerificationCode(UserVerifyRequestBean(0, "rider@example.com"))

        val response = api.register(RegisterRequestBean("rider@example.com", "secret-1", "000000-wrong"))

        // As RegisterViewModel reads it: a 403 whose body is the envelope with the server's code and message.
        assertEquals(403, response.code())
        val error = Gson().fromJson(response.errorBody()!!.string(), NewCommonResponse::class.java)
        assertEquals(4006, error.code)
        assertEquals("The verification code is wrong", error.message)
        // The rejected registration left no account behind.
        assertTrue(backend.store.accounts.isEmpty())
    }
}
