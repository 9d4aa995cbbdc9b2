/*
 * Backend stand-in: sign-in. Verification codes, account registration, and the OAuth token endpoint with the
 * password, phone_code, refresh_token and temp_token grants. A plain stand-in: it issues tokens to the accounts registered here.
 * It also stands in for the third-party providers' sign-in pages (External/Sign<Provider>, opened in the browser): each
 * provider keeps one account, which signs in to the app account it is bound to (a new one on its first sign-in) and
 * returns to the app's sign-in link with a temp token.
 */
package com.melnevel.backendstub

import com.google.gson.JsonObject
import kotlin.random.Random

object AuthRoutes {
    /** The providers whose pages are served, with their AccountType ordinals (QQ, Weibo and WeChat are CN-only). */
    val providers = mapOf("Strava" to 2, "TrainingPeaks" to 3, "Facebook" to 8, "Google" to 9, "Komoot" to 10)

    /** The browser's answer: a redirect to [link] (the app takes its own links). */
    fun redirect(link: String) = StubReply(302, "", headers = mapOf("Location" to link))

    fun register(router: Router) {
        val store = BackendStub.store

        for ((provider, type) in providers) {
            router.get("/service/auth/External/Sign$provider", auth = false) {
                val userId = store.boundAccounts.entries.firstOrNull { type in it.value }?.key ?: run {
                    val name = "rider@${provider.lowercase()}.example"
                    val account = store.accounts[name] ?: store.register(name, "").also { store.newlyRegistered.remove(it.userId) }
                    store.boundAccounts.getOrPut(account.userId) { mutableSetOf() }.add(type)
                    account.userId
                }
                val tempToken = java.util.UUID.randomUUID().toString().replace("-", "")
                store.tempTokens[tempToken] = userId
                // LoginActivity takes this link (its intent filter)
                redirect("melnevel.signin://login?code=Success&memberId=$userId&needBindPhone=false&tempToken=$tempToken")
            }
        }

        router.post("/service/auth/account/SendVerificationCode", auth = false) { req ->
            val target = req.json().asJsonObject.get("mobileNumberOrMail")?.asString.orEmpty()
            if (target.isBlank()) return@post StubReply.fail(4003, "Phone number or e-mail is required")
            store.verificationCodes[target] = Random.nextInt(100000, 1000000).toString()
            StubReply.ok(true)
        }

        router.get("/service/auth/account/CheckVerificationCode", auth = false) { req ->
            val expected = store.verificationCodes[req.query["username"].orEmpty()]
            if (expected == null || expected != req.query["code"]) StubReply.fail(4005, "The verification code is wrong")
            else StubReply.ok(true)
        }

        router.post("/service/auth/account/register", auth = false) { req ->
            val body = req.json().asJsonObject
            val username = body.get("username")?.asString.orEmpty()
            val password = body.get("password")?.asString.orEmpty()
            val code = body.get("code")?.asString
            when {
                username.isBlank() || password.isBlank() -> StubReply.fail(4003, "Account and password are required")
                // The app shows 4006 under the code field (RegisterActivity, BindPhoneNumberActivity).
                store.verificationCodes[username] != code -> StubReply.fail(4006, "The verification code is wrong")
                store.accounts.containsKey(username) -> StubReply.fail(4007, "The account is already registered")
                else -> {
                    store.verificationCodes.remove(username)
                    val account = store.register(username, password)
                    StubReply.ok(StartRoutes.profileOf(account.userId))
                }
            }
        }

        router.post("/service/auth/connect/token", auth = false) { req ->
            val form = req.form
            val userId: Int? = when (form["grant_type"]) {
                "password" -> store.accountNamed(form["username"])?.takeIf { it.password == form["password"] }?.userId
                    // the first token of an account just registered: its user id and no password
                    ?: form["username"]?.toIntOrNull()?.takeIf { form["password"] == null && store.newlyRegistered.remove(it) }
                "phone_code" -> form["phone"]?.takeIf { store.verificationCodes.remove(it) == form["code"] }?.let { phone ->
                    (store.accountNamed(phone) ?: store.register(phone, "")).userId
                }
                "refresh_token" -> store.redeemRefreshToken(form["refresh_token"])
                "temp_token" -> form["temp_token"]?.let { store.tempTokens.remove(it) }
                else -> null
            }
            if (userId == null) {
                StubReply.json(400, mapOf("error" to "invalid_grant", "error_description" to "invalid_username_or_password"))
            } else {
                store.newlyRegistered.remove(userId)
                val (access, refresh) = store.issueTokens(userId)
                StubReply.json(200, JsonObject().apply {
                    addProperty("access_token", access)
                    addProperty("token_type", "Bearer")
                    addProperty("refresh_token", refresh)
                    addProperty("expires_in", store.tokenLifetimeMillis / 1000)
                    addProperty("scope", form["scope"])
                })
            }
        }

        router.post("/service/auth/account/ChangePassword") { req ->
            val account = store.account(req.userId!!)!!
            if (account.password != req.form["oldPassword"]) StubReply.fail(4002, "The password is wrong")
            else {
                account.password = req.form["newPassword"].orEmpty()
                StubReply.ok(true)
            }
        }
    }
}
