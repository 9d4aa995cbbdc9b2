/*
 * Backend stand-in: the account itself. Retrieving a forgotten password with an e-mailed code, closing the account,
 * what is bound to it (e-mail, phone, third-party accounts) and unbinding a third-party account. A plain stand-in:
 * third-party accounts are bound through their own sign-in services, which are not here; a test binds one through
 * BackendStore.boundAccounts. For a bound TrainingPeaks account the backend hands out an access token (issued here, an
 * hour long); unbound, the address the account is bound at.
 */
package com.melnevel.backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object AccountRoutes {

    /** The apps a user can link: AccountType ordinal, name, and the list they show in (1 data sync, 2 authorization). */
    private val linkableApps = listOf(Triple(2, "Strava", 1), Triple(3, "TrainingPeaks", 1), Triple(10, "Komoot", 1),
        Triple(11, "Insta360", 2), Triple(12, "DJI", 2))

    fun register(router: Router) {
        val store = BackendStub.store

        router.post("/service/auth/account/ForgotPassword", auth = false) { req ->
            val body = req.json().asJsonObject
            val username = body.get("username")?.asString.orEmpty()
            val account = store.accounts[username] ?: return@post StubReply.fail(4007, "The account does not exist")
            if (store.verificationCodes[username] != body.get("code")?.asString) {
                return@post StubReply.fail(4006, "The verification code is wrong")
            }
            store.verificationCodes.remove(username)
            account.password = body.get("password")?.asString.orEmpty()
            StubReply.ok(true)
        }

        // Whether the account may be closed now: code 0 when nothing holds it.
        router.get("/service/sportg/base/basic/checkForAccountCancel") { StubReply.ok("") }

        router.post("/service/auth/account/Cancel") { req ->
            val account = store.account(req.userId!!)!!
            if (account.hasPassword() && account.password != req.query["password"]) {
                return@post StubReply.fail(4002, "The password is wrong")
            }
            store.accounts.remove(account.username)
            store.profiles.remove(account.userId); store.settings.remove(account.userId)
            store.intervalInfos.remove(account.userId); store.boundAccounts.remove(account.userId)
            StubReply.ok(true)
        }

        router.get("/service/auth/Account/BindInfo") { req ->
            val account = store.account(req.userId!!)!!
            val bound = store.boundAccounts[account.userId].orEmpty()
            StubReply.ok(JsonObject().apply {
                addProperty("email", account.username.takeIf { '@' in it }.orEmpty())
                addProperty("tel", account.username.takeUnless { '@' in it }.orEmpty())
                for ((name, type) in listOf("strava" to 2, "trainingPeaks" to 3, "qq" to 5, "weibo" to 6, "weChat" to 7,
                    "facebook" to 8, "google" to 9, "komoot" to 10)) addProperty(name, type in bound)
            })
        }

        router.get("/service/auth/External/SyncList") { req ->
            val bound = store.boundAccounts[req.userId!!].orEmpty()
            StubReply.ok(JsonArray().apply {
                linkableApps.forEach { (type, name, group) ->
                    add(JsonObject().apply {
                        addProperty("groupNum", group)
                        addProperty("name", name)
                        addProperty("icon", "${BackendStub.baseUrl}/icons/${name.lowercase()}.png")
                        addProperty("isBind", type in bound)
                        addProperty("type", type)
                    })
                }
            })
        }

        router.post("/service/auth/Account/UnBind") { req ->
            val type = req.json().asJsonObject.get("type")?.asInt
            val bound = store.boundAccounts[req.userId!!]
            if (type == null || bound?.remove(type) != true) StubReply.fail(4010, "The account is not bound")
            else StubReply.ok(true)
        }

        router.post("/service/mobile/api/AuthInfo/TrainingpeaksAuth") { req ->
            if (3 !in store.boundAccounts[req.userId!!].orEmpty()) {
                return@post StubReply.ok(mapOf("name" to "TrainingPeaks", "type" to 3, "url" to "${BackendStub.baseUrl}/service/auth/External/TrainingPeaks"))
            }
            StubReply.ok(mapOf("name" to "TrainingPeaks", "type" to 3, "accessToken" to java.util.UUID.randomUUID().toString(),
                "expiresAt" to System.currentTimeMillis() / 1000 + 3600))
        }

        // The state of the last sync to Strava: 1 fine (2 licence expired, 3 permissions missing).
        router.get("/service/mobile/api/Activity/GetLastSyncStatus") { StubReply.ok(1) }
    }

    private fun BackendStore.Account.hasPassword() = password.isNotEmpty()
}
