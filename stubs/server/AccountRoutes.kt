/* The BlueRide API replacement's accounts: log in, partners, sign up, codes (its own or Firebase's), password reset, profile. */
package com.torsavel.BlueRide.stubs

import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import kotlin.random.Random

/** The keys of a user that stay on the server. */
private val PRIVATE = setOf("password", "blocked", "classera_id", "sms_code", "reset_code", "reset_token", "unread", "device")

/** A user as the app receives it: `login_as` the role the app sent, else the one a session logs in as (the first). */
fun BlueRideApi.userJson(user: JsonObject, loginAs: String? = null): JsonObject {
    val json = user.deepCopy()
    PRIVATE.forEach { json.remove(it) }
    json.addProperty("login_as", loginAs ?: user.getAsJsonArray("roles").firstOrNull()?.asJsonObject?.str("name"))
    json.addProperty("unreadCount", unreadCount(user))
    return json
}

/** A user as other users receive it: without the session token. */
fun BlueRideApi.publicUserJson(user: JsonObject): JsonObject = userJson(user).apply { remove("token") }

fun BlueRideApi.unreadCount(user: JsonObject): Int = user.int("unread")

fun BlueRideApi.users(): List<JsonObject> = rows("users")

/** The 422 error of a national id that another user (or student) already has. */
val NATIONAL_ID_TAKEN = "national_id" to "The national id has already been taken."

/** Whether one of the users (or students) other than [except] has the national id. */
fun List<JsonObject>.hasNationalId(nationalId: String?, except: JsonObject? = null): Boolean =
    any { it !== except && it.str("national_id") == nationalId }

fun BlueRideApi.userByPhone(countryCode: String?, phone: String?): JsonObject? =
    users().firstOrNull { it.str("country_code") == countryCode && it.str("phone") == phone }

/** A new token for a session, as the server hands one out at log in. */
private fun BlueRideApi.signIn(user: JsonObject): JsonObject {
    user.addProperty("token", UUID.randomUUID().toString())
    return userJson(user)
}

/** The code an SMS (or call, or email) would carry: kept in the state and printed, as it would arrive. */
private fun sendCode(user: JsonObject, key: String, channel: String?): String {
    val code = Random.nextInt(100000, 1000000).toString()
    user.addProperty(key, code)
    println("BlueRide API replacement: ${channel ?: "sms"} to ${user.str("country_code")}${user.str("phone")}: code $code")
    return code
}

/** The code Firebase texted to the user's phone for the verification id the app sends as `firebase_token`, or null. */
private fun firebaseCode(call: Call, user: JsonObject): String? =
    call.field("firebase_token")?.let { PhoneAuthProvider.codeOf(it, user.str("country_code") + user.str("phone")) }

fun BlueRideApi.accountRoutes() {
    on("POST", "login") { call ->
        val user = userByPhone(call.field("country_code"), call.field("phone"))
        when {
            user == null -> answer(401, error(2, "There is no account with this phone number, please sign up"))
            user.str("password") != call.field("password") -> answer(401, error(3, "Wrong phone number or password"))
            user.bool("blocked") -> answer(401, error(0, "This account is blocked"))
            else -> ok(signIn(user))
        }
    }

    on("POST", "login/partners") { call ->
        val user = users().firstOrNull {
            call.field("partner") == "classera" && it.str("classera_id") == call.field("partner_user_id")
        } ?: return@on answer(404, message("No account is linked to this partner user"))
        ok(signIn(user))
    }

    on("POST", "users/signup") { call ->
        val nationalId = call.field("national_id")
        val countryCode = call.field("country_code")
        val phone = call.field("phone")
        val errors = ArrayList<Pair<String, String>>()
        if (users().hasNationalId(nationalId)) errors.add(NATIONAL_ID_TAKEN)
        if (userByPhone(countryCode, phone) != null) errors.add("phone" to "The phone has already been taken.")
        if (errors.isNotEmpty()) return@on invalid(*errors.toTypedArray())
        val user = JsonObject().apply {
            addProperty("id", nextId("users"))
            addProperty("national_id", nationalId)
            addProperty("country_code", countryCode)
            addProperty("phone", phone)
            addProperty("password", call.field("password"))
            addProperty("is_completed_profile", 0)
            addProperty("is_verified", 0)
            add("roles", JsonArray())
        }
        list("users").add(user)
        sendCode(user, "sms_code", "sms")
        ok(message("Registered, a verification code was sent"))
    }

    on("POST", "users/resend_verification_code") { call ->
        val user = userByPhone(call.field("country_code"), call.field("phone"))
            ?: return@on invalid("phone" to "The selected phone is invalid.")
        sendCode(user, "sms_code", call.field("channel_type"))
        ok(message("The code was sent"))
    }

    on("POST", "users/verify_code") { call ->
        val user = userByPhone(call.field("country_code"), call.field("phone"))
            ?: return@on invalid("phone" to "The selected phone is invalid.")
        if (call.field("code") == null || call.field("code") !in listOf(user.str("sms_code"), firebaseCode(call, user)))
            return@on invalid("code" to "The verification code is not valid.")
        user.remove("sms_code")
        user.addProperty("is_verified", 1)
        ok(signIn(user))
    }

    on("GET", "users/get_info") { call ->
        val user = users().firstOrNull { it.str("national_id") == call.query("national_id") }
            ?: return@on invalid("national_id" to "There is no account with this national id.")
        ok(publicUserJson(user))
    }

    on("POST", "users/password/forgot") { call ->
        val user = users().firstOrNull { it.str("national_id") == call.field("national_id") }
            ?: return@on invalid("national_id" to "There is no account with this national id.")
        sendCode(user, "reset_code", call.field("channel"))
        ok(message("The code was sent"))
    }

    on("POST", "users/password/verify_code") { call ->
        val user = users().firstOrNull { it.str("national_id") == call.field("national_id") }
            ?: return@on invalid("national_id" to "There is no account with this national id.")
        if (call.field("code") == null || call.field("code") !in listOf(user.str("reset_code"), firebaseCode(call, user)))
            return@on answer(401, message("The verification code is not valid."))
        user.remove("reset_code")
        val token = UUID.randomUUID().toString()
        user.addProperty("reset_token", token)
        ok(JsonObject().apply { addProperty("token", token) })
    }

    on("POST", "users/password/reset_password") { call ->
        val user = users().firstOrNull { call.field("token") != null && it.str("reset_token") == call.field("token") }
            ?: return@on answer(401, message("This password reset link is not valid."))
        if (call.field("password") != call.field("password_confirmation"))
            return@on invalid("password" to "The password confirmation does not match.")
        user.remove("reset_token")
        user.addProperty("password", call.field("password"))
        ok(message("Your password has been reset"))
    }

    on("POST", "users/update") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        if (call.field("name").isNullOrBlank()) return@on invalid("name" to "The name field is required.")
        if (userByPhone(call.field("country_code"), call.field("phone"))?.let { it !== user } == true)
            return@on invalid("phone" to "The phone has already been taken.")
        for (key in listOf("name", "country_code", "phone", "email", "national_id", "password", "address")) {
            call.field(key)?.takeIf { it.isNotEmpty() }?.let { user.addProperty(key, it) }
        }
        call.field("lat")?.toDoubleOrNull()?.let { user.addProperty("lat", it) }
        call.field("long")?.toDoubleOrNull()?.let { user.addProperty("long", it) }
        call.field("image")?.let { user.addProperty("image_path", "/storage/users/${user.int("id")}/$it") }
        user.addProperty("is_completed_profile", 1)
        if (user.int("is_verified") == 0) sendCode(user, "sms_code", "sms")
        val loginAs = call.field("login_as")?.takeIf { role -> user.getAsJsonArray("roles").any { it.asJsonObject.str("name") == role } }
        ok(userJson(user, loginAs))
    }
}

private fun error(code: Int, text: String) = JsonObject().apply {
    addProperty("code", code)
    addProperty("message", text)
}
