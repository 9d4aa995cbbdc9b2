/*
 * Backend stand-in: the Aliyun OSS side of uploads. The backend issues STS-like credentials (GetOssTokenForApp)
 * whose endpoint is an HTTPS object store on 127.0.0.1 run here, named localhost (the SDK refuses https://<ip>): for
 * such a custom domain the SDK sends PUT /key for the one bucket the domain stands for, V1 signed over /bucket/key
 * with the issued key and security token; the store keeps the bytes by bucket and key.
 * uploadByOss turns an uploaded FIT file into a ride (RideRoutes). The listener's key pair is made once with the
 * JDK's keytool, with its certificate in the trust store the test JVM is pointed at (javax.net.ssl.trustStore).
 * Part of BackendStub.
 */
package com.melnevel.backendstub

import com.garmin.fit.Decode
import com.garmin.fit.MesgBroadcaster
import com.garmin.fit.RecordMesgListener
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.security.MessageDigest
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object OssRoutes {
    const val BUCKET = "melnevel-rides"

    /** Issued credentials by access key id. */
    class Credentials(val userId: Int, val accessKeyId: String, val accessKeySecret: String, val securityToken: String)

    private val credentials = ConcurrentHashMap<String, Credentials>()

    /** Stored objects: "bucket/key" -> bytes. */
    val objects = ConcurrentHashMap<String, ByteArray>()

    private var server: HttpsServer? = null

    fun clear() {
        credentials.clear(); objects.clear()
    }

    fun register(router: Router) {
        router.get("/service/mobile/api/AliyunService/GetOssTokenForApp") { req ->
            val c = Credentials(req.userId!!, "STS.${UUID.randomUUID()}", UUID.randomUUID().toString(), UUID.randomUUID().toString())
            credentials[c.accessKeyId] = c
            StubReply.ok(mapOf(
                "accessKeyId" to c.accessKeyId, "accessKeySecret" to c.accessKeySecret, "securityToken" to c.securityToken,
                "bucketName" to BUCKET, "endpoint" to "https://localhost:${listener().address.port}",
                "expiration" to Instant.now().plusSeconds(3600).toString(),
            ))
        }

        router.post("/service/sportg/sporth/activity/uploadByOss") { req ->
            val body = req.json().asJsonObject
            val ossId = body.get("ossId").asString
            val bytes = objects["$BUCKET/$ossId"] ?: return@post StubReply.fail(404, "No such object: $ossId")
            val ride = rideFromFit(req.userId!!, body.get("fileName").asString, bytes, body.get("sportsType").asInt)
            StubReply.ok(mapOf("rideId" to ride.rideId))
        }
        listener()
    }

    /** Makes a ride of [userId] from a FIT file's records (positions, altitude, speed, sensors), titled by its file name. */
    fun rideFromFit(userId: Int, fileName: String, bytes: ByteArray, exerciseType: Int = 1): RideRoutes.Ride {
        val samples = mutableListOf<RideRoutes.Sample>()
        var start: Long? = null
        val broadcaster = MesgBroadcaster(Decode())
        broadcaster.addListener(RecordMesgListener { r ->
            val lat = r.positionLat ?: return@RecordMesgListener
            val lon = r.positionLong ?: return@RecordMesgListener
            val time = r.timestamp?.date?.time ?: return@RecordMesgListener
            if (start == null) start = time
            samples += RideRoutes.Sample(
                ((time - start!!) / 1000).toInt(), lat * SEMICIRCLE, lon * SEMICIRCLE,
                (r.enhancedAltitude ?: r.altitude)?.toDouble() ?: 0.0, (r.enhancedSpeed ?: r.speed)?.toDouble(),
                r.heartRate?.toInt(), r.cadence?.toInt(), r.power,
            )
        })
        broadcaster.run(bytes.inputStream())
        return RideRoutes.addRide(userId, fileName.removeSuffix(".fit"), start ?: 0L, samples, exerciseType = exerciseType)
    }

    private const val SEMICIRCLE = 180.0 / 2147483648.0

    /** The object store's HTTPS listener. */
    @Synchronized
    private fun listener(): HttpsServer = server ?: HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).also {
        it.httpsConfigurator = HttpsConfigurator(sslContext())
        it.createContext("/") { exchange -> put(exchange) }
        it.executor = Executors.newCachedThreadPool { r -> Thread(r, "oss-stub").apply { isDaemon = true } }
        it.start()
        server = it
    }

    private fun put(exchange: HttpExchange) {
        val key = URLDecoder.decode(exchange.requestURI.rawPath, "UTF-8").trim('/')
        val resource = "/$BUCKET/$key"
        val bytes = exchange.requestBody.use { it.readBytes() }
        val error = when {
            exchange.requestMethod != "PUT" || key.isEmpty() -> "MethodNotAllowed"
            else -> checkSignature(exchange, resource)
        }
        exchange.responseHeaders.add("x-oss-request-id", UUID.randomUUID().toString())
        if (error != null) {
            val xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$error</Code><Message>$error</Message>" +
                "<RequestId>stub</RequestId><HostId>127.0.0.1</HostId></Error>"
            exchange.responseHeaders.add("Content-Type", "application/xml")
            val out = xml.toByteArray()
            exchange.sendResponseHeaders(if (error == "MethodNotAllowed") 405 else 403, out.size.toLong())
            exchange.responseBody.use { it.write(out) }
            return
        }
        objects["$BUCKET/$key"] = bytes
        val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) }
        exchange.responseHeaders.add("ETag", "\"$md5\"")
        exchange.sendResponseHeaders(200, -1)
        exchange.close()
    }

    /** Null when the request is signed (OSS V1) with issued credentials, else the OSS error code. */
    private fun checkSignature(exchange: HttpExchange, resource: String): String? {
        val h = exchange.requestHeaders
        val auth = h.getFirst("Authorization")?.removePrefix("OSS ") ?: return "AccessDenied"
        val (keyId, signature) = auth.split(':', limit = 2).takeIf { it.size == 2 } ?: return "AccessDenied"
        val c = credentials[keyId] ?: return "InvalidAccessKeyId"
        if (h.getFirst("x-oss-security-token") != c.securityToken) return "InvalidSecurityToken"
        val ossHeaders = h.entries.filter { it.key.lowercase().startsWith("x-oss-") }
            .map { it.key.lowercase() to it.value.first().trim() }.sortedBy { it.first }
            .joinToString("") { "${it.first}:${it.second}\n" }
        val toSign = listOf(exchange.requestMethod, h.getFirst("Content-MD5") ?: "", h.getFirst("Content-Type") ?: "", h.getFirst("Date") ?: "")
            .joinToString("\n") + "\n" + ossHeaders + resource
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(c.accessKeySecret.toByteArray(), "HmacSHA1")) }
        return if (Base64.getEncoder().encodeToString(mac.doFinal(toSign.toByteArray())) == signature) null else "SignatureDoesNotMatch"
    }

    /** The listener's key pair (made with keytool at first start) and its certificate in the JVM's trust store. */
    private fun sslContext(): SSLContext {
        val trustStore = File(System.getProperty("javax.net.ssl.trustStore") ?: error("javax.net.ssl.trustStore is not set"))
        val password = System.getProperty("javax.net.ssl.trustStorePassword") ?: "changeit"
        val keyStore = File(trustStore.parentFile, "oss-stub-key.p12")
        if (!trustStore.exists()) {
            trustStore.parentFile.mkdirs()
            keyStore.delete()
            val cert = File(trustStore.parentFile, "oss-stub.crt")
            keytool("-genkeypair", "-alias", "oss", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keyStore.path, "-storepass", password, "-keypass", password)
            keytool("-exportcert", "-alias", "oss", "-keystore", keyStore.path, "-storepass", password, "-rfc", "-file", cert.path)
            keytool("-importcert", "-noprompt", "-alias", "oss", "-file", cert.path, "-storetype", "PKCS12",
                "-keystore", trustStore.path, "-storepass", password)
        }
        val keys = KeyStore.getInstance("PKCS12").apply { FileInputStream(keyStore).use { load(it, password.toCharArray()) } }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password.toCharArray()) }
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }

    private fun keytool(vararg args: String) {
        val process = ProcessBuilder(listOf("keytool") + args).redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { "keytool failed: $out" }
    }
}
