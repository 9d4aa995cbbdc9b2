/*
 * Backend stand-in: help and the screens of the app's base. FAQ lists and search, marks on FAQ entries, the
 * app version on offer and the downloads of it, the app review prompt (due until the user answers it), marketing page
 * visits, files uploaded (kept and served back), setting a first password and saving the whole profile. Answers come
 * from BackendStore (filled by the app or by a test).
 */
package com.melnevel.backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object SupportRoutes {
    /** The file parts of a multipart body: file name, content type, bytes (read as ISO-8859-1: one char a byte). */
    private fun fileParts(req: StubRequest): List<Triple<String, String, ByteArray>> {
        val boundary = req.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        if (boundary.isEmpty()) return emptyList()
        return String(req.raw, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val type = Regex("(?i)content-type: *(\\S+)").find(head)?.groupValues?.get(1) ?: "application/octet-stream"
            Triple(name, type, part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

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

        // The app reports downloading a version (Id: its code, Type: the app).
        router.get("/service/mobile/api/System/DownAppVerInfo") { req ->
            store.appDownloads.add(JsonObject().apply {
                addProperty("userId", req.userId); addProperty("verCode", req.query["Id"]); addProperty("type", req.query["Type"])
            })
            StubReply.ok(true)
        }

        // The review prompt is due until the user answers it (rates, complains or declines: an operation recorded).
        router.get("/service/mobile/api/User/IsPraiseDialogs") { req ->
            StubReply.ok(store.memberOperations.none { it.get("userId").asInt == req.userId })
        }
        router.post("/service/mobile/api/User/AddMemberOperation") { req ->
            store.memberOperations.add(req.json().asJsonObject.apply { addProperty("userId", req.userId) })
            StubReply.ok(true)
        }

        // Uploaded files are kept and served back; the answer is their addresses.
        router.post("/service/mobile/api/System/UploadFile") { req ->
            val files = fileParts(req).ifEmpty { return@post StubReply.fail(4003, "No file was sent") }
            StubReply.ok(files.joinToString(",") { (name, type, bytes) ->
                val id = "${java.util.UUID.randomUUID()}-$name"
                store.uploads[id] = type to bytes
                "${BackendStub.baseUrl}/uploads/$id"
            })
        }
        router.get("/uploads/{id}", auth = false) { req ->
            val (type, bytes) = store.uploads[req.pathParams["id"]] ?: return@get StubReply.fail(404, "No such file", 404)
            StubReply(200, "", bytes, type)
        }

        router.post("/service/mobile/api/Collection/MarketingActivities", auth = false) { req ->
            store.marketingVisits.add(req.json().asJsonObject.apply { addProperty("userId", req.userId) })
            StubReply.ok(true)
        }

        router.post("/service/auth/account/SetPassword") { req ->
            val account = store.account(req.userId!!)!!
            val password = req.form["password"].orEmpty()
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
