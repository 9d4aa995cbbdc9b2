/*
 * Backend stand-in: help and the screens of the app's base (P04). FAQ lists and search, marks on FAQ entries, the
 * app version on offer, marketing page visits, setting a first password and saving the whole profile. Answers come
 * from BackendStore (filled by the app or by a test).
 */
package com.melnevel.backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object SupportRoutes {
    fun register(router: Router) {
        val store = BackendStub.store

        router.get("/service/mobile/api/Support/GetHotHelp") { StubReply.ok(store.faqTypes) }

        router.get("/service/mobile/api/Support/GetFaqList") { req ->
            val keyword = req.query["keyword"].orEmpty()
            val categoryId = req.query["categoryId"]
            val pageIndex = req.query["pageIndex"]?.toIntOrNull() ?: 1
            val pageSize = req.query["pageSize"]?.toIntOrNull() ?: 10
            val found = store.faqTypes
                .filter { categoryId.isNullOrEmpty() || it.get("typeId")?.asString == categoryId }
                .flatMap { it.getAsJsonArray("faqList") ?: JsonArray() }
                .map { it.asJsonObject }
                .filter { it.get("title").asString.contains(keyword, ignoreCase = true) }
            val page = found.drop((pageIndex - 1) * pageSize).take(pageSize)
            StubReply.ok(JsonObject().apply {
                add("items", JsonArray().apply { page.forEach { add(it) } })
                addProperty("total", found.size)
            })
        }

        router.post("/service/mobile/api/Support/MarkFaqEffect") { req ->
            store.faqMarks.add(req.json().asJsonObject.apply { addProperty("userId", req.userId) })
            StubReply.ok(true)
        }

        router.get("/service/mobile/api/System/AppVersionUpgrade", auth = false) { StubReply.ok(store.appVersion) }

        router.post("/service/mobile/api/Collection/MarketingActivities", auth = false) { req ->
            store.marketingVisits.add(req.json().asJsonObject.apply { addProperty("userId", req.userId) })
            StubReply.ok(true)
        }

        router.post("/service/auth/account/SetPassword") { req ->
            val account = store.account(req.userId!!)!!
            val password = req.query["password"].orEmpty()
            when {
                account.password.isNotEmpty() -> StubReply.fail(4007, "The account already has a password")
                password.isEmpty() -> StubReply.fail(4003, "The password is required")
                else -> {
                    account.password = password
                    StartRoutes.profileOf(account.userId).addProperty("hasPassword", true)
                    StubReply.ok(true)
                }
            }
        }

        router.post("/service/mobile/api/User/UpdateUserInfo") { req ->
            val profile = StartRoutes.profileOf(req.userId!!)
            req.json().asJsonObject.entrySet().forEach { (key, value) ->
                if (key != "memberId" && key != "strMemberId" && key != "hasPassword") profile.add(key, value)
            }
            StubReply.ok(true)
        }
    }
}
