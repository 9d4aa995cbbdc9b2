/*
 * Backend stand-in: the account itself. Retrieving a forgotten password with an e-mailed code, closing the account,
 * what is bound to it (e-mail, phone, third-party accounts), binding and changing the e-mail or phone with the codes
 * sent to them, binding and unbinding a third-party account, and merging the accounts that share an e-mail or phone. A
 * plain stand-in: a third-party account is bound on its provider's page (External/Bind<Provider>, opened in the browser),
 * which stands in here for the one account each provider keeps (AuthRoutes.providers) and returns to the app's bind link.
 * For a bound TrainingPeaks account the backend hands out an access token (issued here, an hour long); unbound, the
 * address the account is bound at.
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
            if (account.hasPassword() && account.password != req.form["password"]) {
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
                addProperty("email", account.email)
                addProperty("tel", account.phone)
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

        // state: "<userId>,<type>_<name>"; the provider's account goes to that user unless another user holds it
        for ((provider, type) in AuthRoutes.providers) {
            router.get("/service/auth/External/Bind$provider", auth = false) { req ->
                val (userId, label) = req.query["state"].orEmpty().split(",", limit = 2) + ""
                val user = store.account(userId.toIntOrNull() ?: 0)
                val code = when {
                    user == null -> "Fail"
                    store.boundAccounts.any { (other, types) -> other != user.userId && type in types } -> "AlreadyBind"
                    else -> "Success".also { store.boundAccounts.getOrPut(user.userId) { mutableSetOf() }.add(type) }
                }
                AuthRoutes.redirect("melnevel.global://bind?code=$code&label=${java.net.URLEncoder.encode(label, "UTF-8")}")
            }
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

        // Binds an e-mail or phone number with the code sent to it; a user without a password sets one with it.
        router.post("/service/auth/account/bind") { req ->
            val body = req.json().asJsonObject
            val address = body.get("username")?.asString.orEmpty()
            if (address.isBlank() || store.verificationCodes[address] != body.get("code")?.asString) {
                return@post StubReply.fail(4006, "The verification code is wrong")
            }
            store.verificationCodes.remove(address)
            val account = store.account(req.userId!!)!!
            if (!account.hasPassword()) account.password = body.get("password")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            bind(account, address)
            StubReply.ok(true)
        }

        router.post("/service/auth/Account/ChangeEmail") { req -> change(req, "email") }
        router.post("/service/auth/Account/ChangePhone") { req -> change(req, "phone") }

        // The accounts of one person: those that share an e-mail or phone with the signed-in one (none when it is alone).
        router.get("/service/mobile/api/User/MultipleList") { req ->
            val own = sharing(store.account(req.userId!!)!!)
            StubReply.ok(own.takeIf { it.size > 1 }.orEmpty().map { account ->
                member(account).apply {
                    addProperty("account", account.username)
                    addProperty("activityCount", RideRoutes.rides.count { it.userId == account.userId })
                }
            })
        }

        // Merges the person's other accounts into the one chosen as the main account.
        router.post("/service/mobile/api/User/Merge") { req ->
            val body = req.json().asJsonObject
            val own = sharing(store.account(req.userId!!)!!)
            val main = own.firstOrNull { it.userId == body.get("mainMemberId")?.asInt }
            val subs = body.getAsJsonArray("subMemberIds")?.map { id -> own.firstOrNull { it.userId == id.asInt } }.orEmpty()
            if (main == null || null in subs) return@post StubReply.fail(4003, "The accounts cannot be merged")
            subs.filterNotNull().filter { it !== main }.forEach { store.merge(main, it) }
            bind(main, main.email); bind(main, main.phone) // its profile shows the addresses it took over
            StubReply.ok(true)
        }

        // A phone number for the signed-in user (CN sign-ins): with other accounts on that number the user first
        // picks the main account (members), which then takes the others in.
        router.post("/service/auth/External/BindAccount", auth = false) { req ->
            val body = req.json().asJsonObject
            val phone = body.get("account")?.asString.orEmpty()
            if (phone.isBlank() || store.verificationCodes[phone] != body.get("code")?.asString) {
                return@post StubReply.fail(4006, "The verification code is wrong")
            }
            // Sign-ins of third-party apps (temporary tokens) are not served here: only a signed-in user binds.
            val user = req.userId?.let(store::account) ?: return@post StubReply.fail(4012, "Please sign in again")
            val group = listOf(user) + store.accounts.values.filter { it !== user && it.phone == phone }
            val mainId = body.get("mainMemberId")?.takeUnless { it.isJsonNull }?.asInt
            if (group.size > 1 && mainId == null) {
                return@post StubReply.ok(JsonObject().apply {
                    add("members", JsonArray().apply { group.forEach { add(member(it)) } })
                    addProperty("isNewAccount", false)
                })
            }
            val main = group.firstOrNull { it.userId == (mainId ?: user.userId) } ?: return@post StubReply.fail(4003, "No such account")
            store.verificationCodes.remove(phone)
            group.filter { it !== main }.forEach { store.merge(main, it) }
            if (!main.hasPassword()) main.password = body.get("password")?.asString.orEmpty()
            bind(main, phone)
            StubReply.ok(JsonObject().apply { addProperty("isNewAccount", false) })
        }
    }

    private fun BackendStore.Account.hasPassword() = password.isNotEmpty()

    /** Changes the bound e-mail or phone ([field]): with the code sent to the bound one and the code sent to the new one. */
    private fun change(req: StubRequest, field: String): StubReply {
        val store = BackendStub.store
        val body = req.json().asJsonObject
        val account = store.account(req.userId!!)!!
        val old = if (field == "email") account.email else account.phone
        val address = body.get(field)?.asString.orEmpty()
        if (old.isEmpty() || address.isBlank() || store.verificationCodes[old] != body.get("oldCode")?.asString ||
            store.verificationCodes[address] != body.get("newCode")?.asString) {
            return StubReply.fail(4006, "The verification code is wrong")
        }
        store.verificationCodes.remove(old); store.verificationCodes.remove(address)
        bind(account, address)
        return StubReply.ok(true)
    }

    /** Binds [address] (an e-mail when it holds '@', else a phone number) to [account], and shows it in the profile. */
    private fun bind(account: BackendStore.Account, address: String) {
        if (address.isEmpty()) return
        val profile = StartRoutes.profileOf(account.userId)
        if ('@' in address) account.email = address else account.phone = address
        profile.addProperty(if ('@' in address) "email" else "phone", address)
        profile.addProperty("hasPassword", account.hasPassword())
    }

    /** An account as the account lists show it: id, nickname and avatar. */
    private fun member(account: BackendStore.Account) = JsonObject().apply {
        val profile = StartRoutes.profileOf(account.userId)
        addProperty("memberId", account.userId)
        addProperty("nickName", profile.get("nickName")?.asString.orEmpty())
        addProperty("avatar", profile.get("avatar")?.takeUnless { it.isJsonNull }?.asString.orEmpty())
    }

    /** [account] and the accounts that share an e-mail or phone with it. */
    private fun sharing(account: BackendStore.Account): List<BackendStore.Account> {
        val addresses = setOf(account.email, account.phone) - ""
        return listOf(account) + BackendStub.store.accounts.values.filter { other ->
            other !== account && (setOf(other.email, other.phone) - "").any { it in addresses }
        }
    }
}
