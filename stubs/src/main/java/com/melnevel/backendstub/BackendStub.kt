/*
 * Stand-in for the app's backend (the host of NewApiService, Constants.NEW_API_HOST): a small in-memory HTTP
 * server on 127.0.0.1. It answers the backend's reply envelope {"code":0,"message":...,"data":...} (errors: HTTP 403
 * with a non-zero code), keeps what the app sends and answers from it. Sign-in is a plain OAuth-like stand-in that
 * issues tokens to registered accounts. Endpoints live in small route modules (AuthRoutes, StartRoutes, ...); a
 * part adds its endpoints by adding a module to [modules].
 */
package com.melnevel.backendstub

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.concurrent.Executors

object BackendStub {
    /** The system property that points the app (Constants) at its backend. */
    const val HOST_PROPERTY = "melnevel.api.host"

    /** The route modules; each registers its endpoints on [router] (where two hold a path, the first listed answers). */
    private val modules: List<(Router) -> Unit> = listOf(
        AuthRoutes::register,
        FriendRoutes::register,
        ProfileRoutes::register,
        ShellRoutes::register,
        StartRoutes::register,
        SupportRoutes::register,
        SensorRoutes::register,
        NavigationRoutes::register,
        MyDeviceRoutes::register,
        RideRoutes::register,
        CompetitionRoutes::register,
        WorkoutRoutes::register,
        SegmentRoutes::register,
        AccountRoutes::register,
        EquipmentRoutes::register,
        HelpRoutes::register,
        SocialRoutes::register,
        ActivityListRoutes::register,
        DeviceRoutes::register,
        ClubRoutes::register,
        DeviceLookRoutes::register,
        LiveTrackRoutes::register,
        GroupRideRoutes::register,
        RoadBookRoutes::register,
        OssRoutes::register,
        GroupTrackRoutes::register,
        DeviceSyncRoutes::register,
        TrainPlanRoutes::register,
        WeatherRoutes::register,
        ScanRoutes::register,
    )

    val store = BackendStore()
    val gson = Gson()
    private val router = Router()
    private var server: HttpServer? = null

    /** Every request the app made, oldest first ("METHOD /path"). */
    val requests: MutableList<StubRequest> = java.util.Collections.synchronizedList(mutableListOf())

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}"

    /**
     * Starts the server once: on the port of the host property when it is set, otherwise on a free port, which it
     * then writes into the property.
     */
    @Synchronized
    fun start(): BackendStub {
        if (server != null) return this
        modules.forEach { it(router) }
        val configured = System.getProperty(HOST_PROPERTY)?.let { URI(it).port }?.takeIf { it > 0 } ?: 0
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", configured), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
        http.start()
        server = http
        if (configured == 0) System.setProperty(HOST_PROPERTY, baseUrl)
        return this
    }

    /** Forgets all state (accounts, tokens, stored data, recorded requests). */
    fun reset() {
        store.clear()
        SocialRoutes.clear()
        FriendRoutes.clear()
        ShellRoutes.clear()
        DeviceRoutes.clear()
        ClubRoutes.clear()
        requests.clear()
        RideRoutes.clear(); CompetitionRoutes.clear(); WorkoutRoutes.clear(); SegmentRoutes.clear()
        GroupRideRoutes.clear(); RoadBookRoutes.clear(); GroupTrackRoutes.clear()
        OssRoutes.clear()
        DeviceSyncRoutes.clear(); TrainPlanRoutes.clear()
        WeatherRoutes.clear(); ScanRoutes.clear(); LiveTrackRoutes.clear(); NavigationRoutes.clear()
    }

    private fun handle(exchange: HttpExchange) {
        // No connection: the request is dropped unanswered
        if (store.unreachable) return exchange.close()
        val reply = try {
            val request = StubRequest.from(exchange)
            requests.add(request)
            router.dispatch(request)
        } catch (e: Exception) {
            StubReply(500, """{"code":500,"message":"${e.javaClass.simpleName}: ${e.message}","data":null}""")
        }
        val bytes = reply.bytes ?: reply.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }
}

/** One request as the server received it. */
class StubRequest(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    /** The body's bytes as sent (a multipart upload's files are binary). */
    val raw: ByteArray = body.toByteArray(),
) {
    /** Set by the router: the signed-in user the access token belongs to, and the path's {name} parts. */
    var userId: Int? = null
    var pathParams: Map<String, String> = emptyMap()

    /** Form fields (application/x-www-form-urlencoded body). */
    val form: Map<String, String> by lazy { parseQuery(body) }

    fun json(): JsonElement = JsonParser.parseString(body.ifEmpty { "null" })

    fun header(name: String): String? = headers[name.lowercase()]

    override fun toString() = "$method $path"

    companion object {
        fun from(exchange: HttpExchange): StubRequest {
            val uri = exchange.requestURI
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
            // NewApiService.create(isCompress = true) gzips the body (Content-Encoding: gzip)
            val raw = if (headers["content-encoding"] == "gzip") java.util.zip.GZIPInputStream(exchange.requestBody) else exchange.requestBody
            val bytes = raw.use { it.readBytes() }
            return StubRequest(exchange.requestMethod, uri.path, parseQuery(uri.rawQuery ?: ""), headers, bytes.toString(Charsets.UTF_8), bytes)
        }

        fun parseQuery(raw: String): Map<String, String> = raw.split("&").filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split("=", limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
    }
}

/** A reply: HTTP status and JSON body, or a file's bytes. */
class StubReply(
    val status: Int,
    val body: String,
    val bytes: ByteArray? = null,
    val contentType: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap(),
) {
    companion object {
        /** A file download, named in its Content-Disposition header. */
        fun file(name: String, bytes: ByteArray) = StubReply(
            200, "", bytes, "application/octet-stream", mapOf("Content-Disposition" to "attachment; filename=\"$name\"")
        )

        /** The success envelope around [data]. */
        fun ok(data: Any?) = StubReply(200, envelope(0, "success", data))

        /** An error envelope, sent with HTTP 403 as the backend does. */
        fun fail(code: Int, message: String, status: Int = 403) = StubReply(status, envelope(code, message, null))

        fun json(status: Int, value: Any?) = StubReply(status, BackendStub.gson.toJson(value))

        /** No valid access token: the client's authenticator renews it and repeats the request. */
        val unauthorized = StubReply(401, "")

        private fun envelope(code: Int, message: String, data: Any?): String {
            val root = com.google.gson.JsonObject()
            root.addProperty("code", code)
            root.addProperty("message", message)
            root.add("data", BackendStub.gson.toJsonTree(data))
            return root.toString()
        }
    }
}

/** The route table: method and path (with {name} parts) to a handler; most routes need a signed-in user. */
class Router {
    private class Route(val method: String, val parts: List<String>, val auth: Boolean, val handler: (StubRequest) -> StubReply)

    private val routes = mutableListOf<Route>()

    fun get(path: String, auth: Boolean = true, handler: (StubRequest) -> StubReply) = add("GET", path, auth, handler)

    fun post(path: String, auth: Boolean = true, handler: (StubRequest) -> StubReply) = add("POST", path, auth, handler)

    fun add(method: String, path: String, auth: Boolean, handler: (StubRequest) -> StubReply) {
        routes.add(Route(method, split(path), auth, handler))
    }

    fun dispatch(request: StubRequest): StubReply {
        val parts = split(request.path)
        for (route in routes) {
            if (route.method != request.method || route.parts.size != parts.size) continue
            val params = mutableMapOf<String, String>()
            val matches = route.parts.indices.all { i ->
                val p = route.parts[i]
                if (p.startsWith("{") && p.endsWith("}")) {
                    params[p.trim('{', '}')] = parts[i]; true
                } else p.equals(parts[i], ignoreCase = true)
            }
            if (!matches) continue
            request.pathParams = params
            request.userId = BackendStub.store.userOfToken(request.header("Authorization"))
            if (route.auth && request.userId == null) return StubReply.unauthorized
            return route.handler(request)
        }
        return StubReply.fail(404, "No such endpoint: ${request.method} ${request.path}", status = 404)
    }

    private fun split(path: String) = path.trim('/').split('/')
}
