/* The BlueRide API replacement's profile: the user, password, notification settings, own or helper's QR, school messages. */
package com.torsavel.BlueRide.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** A user as the profile screen receives it: with the counts of children and schools. */
private fun BlueRideApi.profileJson(user: JsonObject) = userJson(user).apply {
    addProperty("students_count", childrenOf(user).size)
    addProperty("schools_count", rows("memberships").count { it.int("user_id") == user.int("id") })
}

private fun BlueRideApi.messagesOf(user: JsonObject) =
    rows("messages").filter { it.int("to_user_id") == user.int("id") }

/** A message as the app receives it: its school, the recipient's read flag as `pivot`, its images. */
private fun BlueRideApi.messageJson(message: JsonObject) = JsonObject().apply {
    listOf("id", "title", "content", "created_at").forEach { add(it, message.get(it)) }
    add("school", schoolJson(find("schools", message.int("school_id"))!!))
    add("pivot", JsonObject().apply {
        addProperty("message_id", message.int("id"))
        addProperty("is_read", message.int("is_read"))
        addProperty("to_user_id", message.int("to_user_id"))
    })
    add("images", JsonArray().apply {
        message.getAsJsonArray("images").forEach { add(it.deepCopy().asJsonObject.apply { addProperty("message_id", message.int("id")) }) }
    })
}

private fun BlueRideApi.settingsOf(user: JsonObject) = rows("notification_types").map { type ->
    val row = rows("notification_settings").firstOrNull { it.int("user_id") == user.int("id") && it.int("notification_type_id") == type.int("id") }
        ?: JsonObject().apply {
            addProperty("user_id", user.int("id"))
            addProperty("notification_type_id", type.int("id"))
            addProperty("is_enabled", 1)
            list("notification_settings").add(this)
        }
    type to row
}

fun BlueRideApi.profileRoutes() {
    on("GET", "users/{id}") { call ->
        call.user ?: return@on answer(401, message("Unauthenticated."))
        val user = call.param("id").toIntOrNull()?.let { find("users", it) } ?: return@on answer(404, message("User not found"))
        ok(profileJson(user))
    }

    on("PUT", "users/change_password") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val new = call.field("new_password")
        when {
            user.str("password") != call.field("old_password") -> invalid("old_password" to "The old password is incorrect.")
            new.isNullOrEmpty() || new.length < 8 -> invalid("new_password" to "The new password must be at least 8 characters.")
            new == user.str("password") -> invalid("new_password" to "The new password and old password must be different.")
            else -> {
                user.addProperty("password", new)
                ok(userJson(user))
            }
        }
    }

    on("GET", "user/settings/notifications") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        ok(JsonArray().apply {
            settingsOf(user).forEach { (type, row) -> add(type.deepCopy().apply { add("pivot", row.deepCopy()) }) }
        })
    }

    on("PUT", "user/settings/notifications") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val rows = settingsOf(user).associate { (type, row) -> type.str("name") to row }
        val changes = call.json.getAsJsonArray("notification_settings")?.map { it.asJsonObject }
            ?: return@on invalid("notification_settings" to "The notification settings field is required.")
        if (changes.any { it.str("name") !in rows }) return@on invalid("notification_settings" to "The selected notification setting is invalid.")
        changes.forEach { rows[it.str("name")]!!.addProperty("is_enabled", it.int("is_enabled")) }
        ok(message("The notification settings were updated"))
    }

    on("PUT", "users/{id}/qr/regenerate") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        // a helper's: the QR of the caller's link to that helper, answered as the helper with the link as `pivot`
        if (user.int("id") != call.intParam("id")) {
            val link = rows("helpers").firstOrNull { it.int("parent_id") == user.int("id") && it.int("helper_id") == call.intParam("id") }
                ?: return@on answer(403, message("This QR code is not yours to regenerate"))
            val version = link.int("qr_version") + 1
            link.addProperty("qr_version", version)
            link.addProperty("qr_code", "/storage/qr/helper-${user.int("id")}-${call.intParam("id")}-v$version.png")
            return@on ok(helperJson(link))
        }
        val version = user.int("qr_version") + 1
        user.addProperty("qr_version", version)
        user.addProperty("qr_code", "/storage/qr/user-${user.int("id")}-v$version.png")
        ok(profileJson(user))
    }

    on("GET", "messages") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        ok(JsonArray().apply { messagesOf(user).sortedByDescending { it.int("id") }.forEach { add(messageJson(it)) } })
    }

    on("GET", "messages/{id}") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val message = messagesOf(user).firstOrNull { it.int("id") == call.intParam("id") }
            ?: return@on answer(404, message("Message not found"))
        ok(messageJson(message))
    }

    on("PUT", "messages/{id}") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val message = messagesOf(user).firstOrNull { it.int("id") == call.intParam("id") }
            ?: return@on answer(404, message("Message not found"))
        if (message.int("is_read") == 0) {
            message.addProperty("is_read", 1)
            setUnread(user, maxOf(0, user.int("unread") - 1))
        }
        ok(message("The message was read"))
    }
}
