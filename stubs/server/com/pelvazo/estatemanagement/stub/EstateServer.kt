/*
 * Stand-in for the estate's server, which can't be had here: a small working replacement that
 * serves every ApiService call the app makes (HTTP, form fields in, JSON out, as the app's models
 * read it) and the Socket.IO endpoint that SocketClient joins. Everything is kept in memory; members
 * come from a plain data file (members.txt beside this file) or are added by a test.
 *
 * Run: see the README. On its console, "close <sos_id>" closes an SOS alert, "alerts" lists them.
 */
package com.pelvazo.estatemanagement.stub

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOServer
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.j2se.MatrixToImageWriter
import com.google.zxing.qrcode.QRCodeWriter
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

class EstateServer(private val httpPort: Int, private val socketPort: Int) {

    class Member(
        val id: Int, val countryCode: String, val contactNumber: String,
        val firstName: String, val lastName: String, var password: String?, val sosFrequency: String
    ) {
        var pushyId: String? = null
        val codes = CopyOnWriteArrayList<Map<String, Any>>()
    }

    class Alert(val id: String, val member: Member, val gpsLat: String, val gpsLong: String, val source: String) {
        @Volatile var status = "active"
        val joined = CopyOnWriteArrayList<String>()
        val locations = CopyOnWriteArrayList<Map<*, *>>()
    }

    val siteName = "Pelvazo Estate"
    val reasons = listOf("Delivery", "Family visit", "Contractor", "Social visit")
    val members = CopyOnWriteArrayList<Member>()
    val alerts = CopyOnWriteArrayList<Alert>()
    /** The last OTP sent to each number, as "code number" */
    val otps = mutableMapOf<String, String>()
    private val tokens = mutableMapOf<String, Member>()
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private lateinit var http: HttpServer
    private lateinit var socket: SocketIOServer

    fun addMember(countryCode: String, contactNumber: String, firstName: String, lastName: String,
                  password: String?, sosFrequency: String = "60"): Member =
        Member(members.size + 1, countryCode, contactNumber, firstName, lastName, password, sosFrequency).also { members += it }

    fun member(countryCode: String, contactNumber: String): Member? =
        members.firstOrNull { it.countryCode == countryCode && local(it.contactNumber) == local(contactNumber) }

    fun alert(id: String): Alert? = alerts.firstOrNull { it.id == id }

    fun closeSos(id: String): Boolean = alert(id)?.let { it.status = "closed"; true } ?: false

    private fun local(number: String) = number.trim().trimStart('0')

    fun start(): EstateServer {
        http = HttpServer.create(InetSocketAddress("localhost", httpPort), 0)
        http.createContext("/api/v3/") { exchange ->
            val reply = try {
                route(exchange)
            } catch (e: Exception) {
                mapOf("success" to false, "msg" to "Server error", "error_msg" to e.toString())
            }
            val body = json.toJson(reply).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        http.start()
        socket = SocketIOServer(Configuration().apply {
            hostname = "localhost"
            port = socketPort
            socketConfig.isReuseAddress = true // restarts at once, past the last connections' TIME_WAIT
        })
        socket.addEventListener("alert.sos.room.join", Map::class.java) { client, data, _ ->
            val alert = alert(data["sos_id"].toString()) ?: return@addEventListener
            client.joinRoom("sos-${alert.id}")
            alert.joined += client.sessionId.toString()
        }
        socket.addEventListener("alert.sos.location", Map::class.java) { _, data, _ ->
            alert(data["sos_id"].toString())?.locations?.add(data)
        }
        socket.start()
        return this
    }

    fun stop() {
        http.stop(0)
        socket.stop()
    }

    private fun route(exchange: HttpExchange): Map<String, Any?> {
        val path = exchange.requestURI.path.removePrefix("/api/v3/")
        val params = form(exchange.requestURI.rawQuery) + form(exchange.requestBody.readBytes().decodeToString())
        val caller = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { synchronized(tokens) { tokens[it] } }
        fun p(name: String) = params[name].orEmpty().trim()
        return when ("${exchange.requestMethod} $path") {
            "POST estate-member/auth" -> {
                val member = member(p("country_code"), p("contact_number"))
                if (member == null || member.password == null || member.password != p("password")) {
                    failure("Invalid cellphone number or password", "data" to null)
                } else {
                    ok("Login successful", "data" to session(member) + ("error_msg" to null))
                }
            }
            "POST estate-member/activate" -> {
                val member = member(p("country_code"), p("contact_number"))
                when {
                    member == null -> failure("Cellphone number not registered", "jwt" to "")
                    member.password != null -> failure("Account is already active", "jwt" to "")
                    p("password").length < 6 -> failure("Password should be more than 5 characters long", "jwt" to "")
                    else -> {
                        member.password = p("password")
                        ok("Account activated", *session(member).toList().toTypedArray())
                    }
                }
            }
            "POST estate-member/send-sms" -> {
                val member = member(p("country_code"), p("contact_number"))
                if (member == null) failure("Cellphone number not registered") else {
                    val otp = Random.nextInt(100000, 1000000).toString()
                    synchronized(otps) { otps["${member.countryCode} ${local(member.contactNumber)}"] = otp }
                    ok("Your verification code is $otp")
                }
            }
            "POST estate-member/update-password" -> {
                val member = member(p("country_code"), p("contact_number"))
                when {
                    member == null -> failure("Cellphone number not registered")
                    p("password").length < 6 -> failure("Password should be more than 5 characters long")
                    else -> { member.password = p("password"); ok("Password updated") }
                }
            }
            "POST estate-member" -> when {
                caller == null -> failure("Unauthorized")
                p("pushy_id").isEmpty() -> failure("pushy_id is required")
                else -> { caller.pushyId = p("pushy_id"); ok("Push notifications registered") }
            }
            "DELETE estate-member-delete" -> if (caller == null) failure("Unauthorized") else {
                members.remove(caller)
                synchronized(tokens) { tokens.values.removeAll { it == caller } }
                ok("Account deleted")
            }
            "GET estate-visitor-reason" -> if (caller == null) failure("Unauthorized", "data" to reasonData(emptyList())) else {
                ok("Reasons", "data" to reasonData(reasons))
            }
            "GET estate-visitor-request" -> if (caller == null || p("task") != "get_requests") {
                failure("Unauthorized", "data" to emptyList<Any>())
            } else {
                ok("Visitor codes", "data" to caller.codes.map { it + ("status" to status(it)) })
            }
            "POST estate-visitor-request" -> createCode(caller, ::p)
            "POST estate-member-sos" -> when {
                caller == null -> failure("Unauthorized", "data" to mapOf("sos_id" to ""))
                p("gps_lat").toDoubleOrNull() == null || p("gps_long").toDoubleOrNull() == null ->
                    failure("A position is required", "data" to mapOf("sos_id" to ""))
                else -> {
                    val alert = Alert((alerts.size + 1).toString(), caller, p("gps_lat"), p("gps_long"), p("source"))
                    alerts += alert
                    ok("SOS received", "data" to mapOf("sos_id" to alert.id))
                }
            }
            "GET estate-member-sos" -> {
                val alert = alert(p("sos_id"))
                if (caller == null || alert == null || alert.member != caller) failure("SOS not found", "data" to null)
                else ok("SOS status", "data" to mapOf("status" to alert.status))
            }
            else -> failure("Not found: ${exchange.requestMethod} $path")
        }
    }

    private fun createCode(caller: Member?, p: (String) -> String): Map<String, Any?> {
        fun refuse(message: String) = failure(message, "site_name" to siteName, "qr" to "",
            "data" to mapOf("code" to "", "start_date" to "", "first_name" to "", "last_name" to null, "end_date" to "", "code_type" to ""))
        val start = runCatching { LocalDate.parse(p("start_date")) }.getOrNull()
        val end = runCatching { LocalDate.parse(p("end_date")) }.getOrNull()
        return when {
            caller == null -> refuse("Unauthorized")
            p("reason") !in reasons -> refuse("Unknown reason for visit")
            p("contact_number").isEmpty() || p("visitor_first_name").isEmpty() -> refuse("The visitor's name and number are required")
            start == null || end == null || end < start -> refuse("The dates are not valid")
            p("code_type") !in listOf("Single Use", "Multiple Use") -> refuse("Unknown code type")
            else -> {
                var code: String
                do code = Random.nextInt(100000, 1000000).toString() while (members.any { m -> m.codes.any { it["code"] == code } })
                caller.codes += mapOf("code" to code, "created_date" to start.toString(), "first_name" to p("visitor_first_name"),
                    "last_name" to p("visitor_last_name"), "full_name" to "${p("visitor_first_name")} ${p("visitor_last_name")}".trim(),
                    "visit_reason" to p("reason"), "contact_number" to p("contact_number"), "end_date" to end.toString(),
                    "code_type" to p("code_type"))
                ok("Visitor code created", "site_name" to siteName, "qr" to qr(code),
                    "data" to mapOf("code" to code, "start_date" to start.toString(), "first_name" to p("visitor_first_name"),
                        "last_name" to p("visitor_last_name"), "end_date" to end.toString(), "code_type" to p("code_type")))
            }
        }
    }

    private fun session(member: Member): Map<String, Any?> {
        val jwt = "jwt-" + UUID.randomUUID()
        synchronized(tokens) { tokens[jwt] = member }
        return mapOf("jwt" to jwt, "sos_frequency" to member.sosFrequency, "site_logo" to null,
            "member" to mapOf("id" to member.id, "first_name" to member.firstName, "last_name" to member.lastName,
                "contact_number" to member.contactNumber))
    }

    private fun status(code: Map<String, Any>) =
        if (LocalDate.parse(code["end_date"].toString()) < LocalDate.now()) "Expired" else "Active"

    private fun reasonData(list: List<String>) = mapOf("estate_visitor_reason" to list.map { mapOf("reason" to it) })

    private fun qr(code: String): String {
        val out = ByteArrayOutputStream()
        MatrixToImageWriter.writeToStream(QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200), "PNG", out)
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    private fun ok(msg: String, vararg fields: Pair<String, Any?>) =
        mapOf("success" to true, "msg" to msg, "error_msg" to null) + fields

    private fun failure(message: String, vararg fields: Pair<String, Any?>) =
        mapOf("success" to false, "msg" to message, "error_msg" to message) + fields

    private fun form(text: String?): Map<String, String> =
        text.orEmpty().split("&").filter { "=" in it }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
}

/** members.txt: one member a line, "country_code,contact_number,first_name,last_name,password,sos_frequency"; no password: not yet active. */
fun main(args: Array<String>) {
    val server = EstateServer(args.getOrElse(1) { "8787" }.toInt(), args.getOrElse(2) { "8788" }.toInt())
    File(args.getOrElse(0) { "stubs/server/members.txt" }).readLines().filter { it.isNotBlank() && !it.startsWith("#") }.forEach {
        val f = it.split(",").map(String::trim)
        server.addMember(f[0], f[1], f[2], f[3], f[4].ifEmpty { null }, f.getOrElse(5) { "60" })
    }
    server.start()
    println("Estate server stand-in on http://localhost:${args.getOrElse(1) { "8787" }}/ and socket port ${args.getOrElse(2) { "8788" }}")
    while (true) {
        val line = readlnOrNull()?.trim() ?: break
        when {
            line.startsWith("close ") -> println(if (server.closeSos(line.removePrefix("close "))) "closed" else "no such alert")
            line == "alerts" -> server.alerts.forEach { a -> println("${a.id} ${a.status} ${a.member.firstName} ${a.gpsLat},${a.gpsLong} locations=${a.locations.size}") }
        }
    }
    Thread.currentThread().join()
}
